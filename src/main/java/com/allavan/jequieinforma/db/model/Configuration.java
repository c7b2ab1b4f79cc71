/*
 * Immutable pair of a record id and a blog version read from the JSON keys id and versao_blogs,
 * with value-based equality. Both fields are final boxed Integers that may be null, and equals and
 * hashCode treat two nulls as equal.
 */
package com.allavan.jequieinforma.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Configuration {

    @Expose
    @SerializedName("id")
    private final Integer id;

    @Expose
    @SerializedName("versao_blogs")
    private final Integer blogVersion;

    public Configuration(
            final Integer id,
            final Integer blogVersion) {
        this.id = id;
        this.blogVersion = blogVersion;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getBlogVersion() {
        return this.blogVersion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Configuration) {
            Configuration configuration = (Configuration) obj;
            if (Intrinsics.areEqual(this.id, configuration.id) &&
                    Intrinsics.areEqual(this.blogVersion, configuration.blogVersion)) {
                return true;
            }
        }

        return false;
    }

    /**
     * For id 3 and blogVersion 5, returns 3 * 31 + 5 = 98; a null field contributes 0.
     */
    public int hashCode() {
        Integer integer = this.id;
        int iHashCode = (integer != null ? integer.hashCode() : 0) * 31;
        Integer num = this.blogVersion;
        return iHashCode + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        // The label is "Configuracao", not the class name, and the field labels use the JSON keys.
        return "Configuracao(id=" + this.id + ", versao_blogs=" + this.blogVersion + ")";
    }
}
