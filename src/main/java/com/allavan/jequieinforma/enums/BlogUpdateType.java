/*
 * Two blog update kinds, NORMAL and ALTERACAO_BLOGS, whose getCode returns 1 and 2.
 */
package com.allavan.jequieinforma.enums;

public enum BlogUpdateType {
    NORMAL {
        @Override
        public int getCode() { return 1; }
    },
    ALTERACAO_BLOGS {
        @Override
        public int getCode() { return 2; }
    };
    public abstract int getCode();
}
