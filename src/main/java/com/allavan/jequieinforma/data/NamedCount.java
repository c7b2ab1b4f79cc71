package com.allavan.jequieinforma.data;

/**
 * Holds a name with its count; the class offers no setters.
 */
public final class NamedCount {

    private String name;
    private int count;

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public NamedCount( String nome, int count) {
        this.name = nome;
        this.count = count;
    }
}
