package com.allavan.jequieinforma.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Post model
 */
public final class Post {

    private Integer id;

    private String title;

    private String link;

    private String container;

    private String date;

    private Integer blogId;

    private Boolean open;

    private Boolean notified;

    private Boolean favorite;

    private Integer time;

    private String image;

    public Post() {
        // Passes 2047, which is 2^11 - 1 (all 11 low bits set), so every field starts as null,
        // including open, notified and favorite.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    public Post(
            final Integer id,
            final String title,
            final String link,
            final String container,
            final String date,
            final Integer blogId,
            final Boolean open,
            final Boolean notified,
            final Boolean favorite,
            final Integer time,
            final String image) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.container = container;
        this.date = date;
        this.blogId = blogId;
        this.open = open;
        this.notified = notified;
        this.favorite = favorite;
        this.time = time;
        this.image = image;
    }

    // Each set bit in i replaces the matching argument with null
    public Post(Integer id, String title, String link, String container, String date, Integer blogId, Boolean open, Boolean notified, Boolean favorite, Integer time, String image, int i, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for id up to 1024 for image. For example, 512 is the
        // 10th argument, time. Bits above 1024 are ignored, and marker is never read.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : title, (i & 4) != 0 ? null : link, (i & 8) != 0 ? null : container, (i & 16) != 0 ? null : date, (i & 32) != 0 ? null : blogId, (i & 64) != 0 ? null : open, (i & 128) != 0 ? null : notified, (i & 256) != 0 ? null : favorite, (i & 512) != 0 ? null : time, (i & 1024) != 0 ? null : image);
    }

    /**
     * Checa se foi aberto
     *
     * @return Boolean
     */
    public final Boolean isOpen() {
        // May return null, which is the no-arg constructor's value. Unboxing the result straight
        // into a boolean then throws NullPointerException.
        return this.open;
    }

    /**
     * Define se foi aberto
     */
    public final void setOpen(Boolean bool) {
        this.open = bool;
    }

    /**
     * Define o valor da id do blog
     */
    public final void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    /**
     * Define o valor do container do postagem
     */
    public final void setContainer(String str) {
        this.container = str;
    }

    /**
     * Carega o container da postagem
     *
     * @return String
     */
    public final String getContainer() {
        return this.container;
    }

    /**
     * Define se é favorita
     */
    public final void setFavorite(Boolean bool) {
        // favorite, and every other field with a setter here, takes part in equals and hashCode.
        // Changing one on an instance held in a hash-based collection breaks lookups for it.
        this.favorite = bool;
    }

    /**
     * Define o tempo da postagem
     */
    public final void setTime(Integer num) {
        this.time = num;
    }

    /**
     * Define a data da postagem
     */
    public final void setDate(String str) {
        this.date = str;
    }

    /**
     * Carega o id do blog
     *
     * @return Integer
     */
    public final Integer getBlogId() {
        return this.blogId;
    }

    /**
     * Define se foi notificada
     */
    public final void setNotified(Boolean bool) {
        this.notified = bool;
    }

    /**
     * Define a imagem da postagem
     */
    public final void setImage(String str) {
        this.image = str;
    }

    /**
     * Carega a data da postagem
     *
     * @return String
     */
    public final String getDate() {
        return this.date;
    }

    /**
     * Define o link da postagem
     */
    public final void setLink(String str) {
        this.link = str;
    }

    /**
     * Retorna se a postagem é favorita
     *
     * @return Boolean
     */
    public final Boolean isFavorite() {
        // Same null rule as isOpen: a never-set value comes back as null, not false.
        return this.favorite;
    }

    /**
     * Define o titulo da postagem
     */
    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * Retorna a id da postagem
     *
     * @return Integer
     */
    public final Integer getId() {
        return this.id;
    }

    /**
     * Retorna a imagem da postagem
     *
     * @return String
     */
    public final String getImage() {
        return this.image;
    }

    /**
     * Retorna o link da postagem
     *
     * @return String
     */
    public final String getLink() {
        return this.link;
    }

    /**
     * Retorna se a postagem foi notificada
     *
     * @return Boolean
     */
    public final Boolean isNotified() {
        // Same null rule as isOpen.
        return this.notified;
    }

    /**
     * Retorna o tempo da postagem
     *
     * @return Integer
     */
    public final Integer getTime() {
        return this.time;
    }

    /**
     * Retorna o titulo da postagem
     *
     * @return String
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * All 11 fields must match. A null matches only another null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Post) {
            Post post = (Post) obj;

            if (Intrinsics.areEqual(this.id, post.id) && Intrinsics.areEqual((Object) this.title, (Object) post.title) && Intrinsics.areEqual((Object) this.link, (Object) post.link) && Intrinsics.areEqual((Object) this.container, (Object) post.container) && Intrinsics.areEqual((Object) this.date, (Object) post.date) && Intrinsics.areEqual(this.blogId, post.blogId) && Intrinsics.areEqual(this.open, post.open) && Intrinsics.areEqual(this.notified, post.notified) && Intrinsics.areEqual(this.favorite, post.favorite) && Intrinsics.areEqual(this.time, post.time) && Intrinsics.areEqual((Object) this.image, (Object) post.image)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Combines the fields in declaration order with a factor of 31, with null counting as 0. It
     * must cover exactly the fields that equals compares.
     */
    public int hashCode() {
        Integer integer = this.id;
        int iHashCode = (integer != null ? integer.hashCode() : 0) * 31;
        String str = this.title;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.link;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.container;
        int iHashCode4 = (iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.date;
        int iHashCode5 = (iHashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num = this.blogId;
        int iHashCode6 = (iHashCode5 + (num != null ? num.hashCode() : 0)) * 31;
        Boolean bool = this.open;
        int iHashCode7 = (iHashCode6 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.notified;
        int iHashCode8 = (iHashCode7 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.favorite;
        int iHashCode9 = (iHashCode8 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        Integer num2 = this.time;
        int iHashCode10 = (iHashCode9 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str5 = this.image;
        return iHashCode10 + (str5 != null ? str5.hashCode() : 0);
    }

    public String toString() {
        // container is not part of this string, though equals and hashCode use it. Labels are in
        // Portuguese (blog_id, aberto, tempo...).
        return "Postagem(id=" + this.id + ", titulo=" + this.title + ", link=" + this.link + ", data=" + this.date + ", blog_id=" + this.blogId + ", aberto=" + this.open + ", notificou=" + this.notified + ", favorito=" + this.favorite + ", tempo=" + this.time + ", img=" + this.image + ")";
    }


}
