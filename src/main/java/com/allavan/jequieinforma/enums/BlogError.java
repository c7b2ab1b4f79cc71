/*
 * A single blog error constant, BlogNaoEncontrado, whose getCode returns 1.
 */
package com.allavan.jequieinforma.enums;

public enum BlogError {
    BlogNaoEncontrado {
        @Override
        public int getCode() { return 1; }
    };
    public abstract int getCode();
}
