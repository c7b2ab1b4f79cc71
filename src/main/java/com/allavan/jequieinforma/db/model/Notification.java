/*
 * Represents one notification message with seen and cleared flags, an int action code and a
 * creation-time string, mapped from Portuguese JSON keys by Gson annotations. Only seen and
 * cleared can change after construction, through their setters, and both take part in equals and
 * hashCode. The instance's hash therefore shifts whenever a notification is marked seen or
 * cleared.
 */
package com.allavan.jequieinforma.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Notification {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("mensagem")
    private String message;

    /**
     * Primitive, so unlike id, message and createdAt it can never be null; the same holds for
     * cleared and action.
     */
    @Expose
    @SerializedName("vista")
    private boolean seen;

    @Expose
    @SerializedName("limpo")
    private boolean cleared;

    @Expose
    @SerializedName("acao")
    private int action;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public Notification(
            final Integer id,
            final String message,
            final boolean seen,
            final boolean cleared,
            final int action,
            final String createdAt) {
        this.id = id;
        this.message = message;
        this.seen = seen;
        this.cleared = cleared;
        this.action = action;
        this.createdAt = createdAt;
    }

    public final int getAction() {
        return this.action;
    }

    public final void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final void setSeen(boolean seen) {
        this.seen = seen;
    }

    public final Integer getId() {
        return this.id;
    }

    public final boolean isCleared() {
        return this.cleared;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Compares the three primitive fields with == and the three reference fields with
     * Intrinsics.areEqual, which treats two nulls as equal. A null or foreign-type argument fails
     * the instanceof test and returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Notification) {
            Notification other = (Notification) obj;

            if (Intrinsics.areEqual(this.id, other.id) &&
                    Intrinsics.areEqual(this.message, other.message) &&
                    this.seen == other.seen &&
                    this.cleared == other.cleared &&
                    this.action == other.action &&
                    Intrinsics.areEqual(this.createdAt, other.createdAt)) {
                return true;
            }
        }

        return false;
    }

    public final boolean isSeen() {
        return this.seen;
    }

    /**
     * Booleans contribute 1 or 0 rather than Boolean.hashCode values, and action is added
     * directly. Example: id, message and createdAt null, seen true, cleared false, action 2 gives
     * 0, 0, (0 + 1) * 31 = 31, then ((31 + 0) * 31 + 2) * 31 = 29853, and the result is 29853.
     */
    public int hashCode() {
        Integer integer = this.id;
        int iHashCode = (integer != null ? integer.hashCode() : 0) * 31;
        String str = this.message;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        boolean seen = this.seen;
        int i = seen ? 1 : 0;
        int i2 = (iHashCode2 + i) * 31;
        boolean cleared = this.cleared;
        int i3 = cleared ? 1 : 0;

        int i4 = (((i2 + i3) * 31) + this.action) * 31;
        String str2 = this.createdAt;
        return i4 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "Notificacao(id=" + this.id + ", mensagem=" + this.message + ", vista=" + this.seen + ", limpo=" + this.cleared + ", acao=" + this.action + ", created_at=" + this.createdAt + ")";
    }

}
