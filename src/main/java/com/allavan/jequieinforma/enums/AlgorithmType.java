/*
 * Two algorithm choices, each constant returning a fixed integer code through getCode: 1 or 2.
 */
package com.allavan.jequieinforma.enums;

public enum AlgorithmType {
    Primeiro_Algorithm {
        @Override
        public int getCode() { return 1; }
    },
    Segundo_Algorithm {
        @Override
        public int getCode() { return 2; }
    };
    public abstract int getCode();
}
