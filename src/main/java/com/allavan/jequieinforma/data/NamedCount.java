package com.allavan.jequieinforma.data;

/**
 * Holds a name with its type; the class offers no setters.
 */
public final class NamedCount {

    private String name;
    private int type;

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public NamedCount( String name, int type) {
        this.name = name;
        this.type = type;
    }
}
