/*
 * Holds a colour as hex and rgb strings, set only by the constructor. toString starts with a
 * newline, so a printed list shows one colour per line.
 */
package com.allavan.jequieinforma.data;

public final class ColorInfo {

    private String hex;
    private String rgb;

    public final String getHex() {
        return this.hex;
    }

    public final String getRgb() {
        return this.rgb;
    }

    public ColorInfo( String hex,   String rgb) {
        this.hex = hex;
        this.rgb = rgb;
    }

    @Override
    public String toString() {
        return "\nCor(hex='" + this.hex + "', rgb='" + this.rgb + "')";
    }
}
