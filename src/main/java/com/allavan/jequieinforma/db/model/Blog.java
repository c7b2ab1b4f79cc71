/*
 * Holds one blog record as 23 nullable fields, each mapped by Gson annotations to a Portuguese
 * JSON key, with value-based equals, hashCode and toString over every field. Objects come from the
 * full constructor, the no-arg constructor (which defaults every field), or the bitmask
 * constructor that substitutes defaults for chosen arguments. Every field has a getter, but only
 * name and selected have setters, and both feed equals and hashCode. Mutating either on an
 * instance already used as a HashMap key or HashSet element leaves it under a stale hash, so
 * lookups for it then fail.
 */
package com.allavan.jequieinforma.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Blog model
 */
public final class Blog {

    /**
     * Serves as the first term of hashCode and the first comparison in equals, but nothing here
     * enforces that it is present or unique.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("nome")
    private String name;

    @Expose
    @SerializedName("site")
    private String site;

    @Expose
    @SerializedName("container")
    private String container;

    @Expose
    @SerializedName("titulo")
    private String title;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("data")
    private String date;

    @Expose
    @SerializedName("autor")
    private String author;

    @Expose
    @SerializedName("inicio")
    private Integer start;

    @Expose
    @SerializedName("salto")
    private Integer skip;

    @Expose
    @SerializedName("inativo")
    private Integer inactive;

    /**
     * Boxed, so it may be null, yet the no-arg and bitmask constructors default it to false rather
     * than null; it changes through setSelected and then alters equality and hash.
     */
    @Expose
    @SerializedName("selecionado")
    private Boolean selected;

    /**
     * Like selected, this defaults to false, not null, when built through the bitmask or no-arg
     * constructor; it has a getter but no setter.
     */
    @Expose
    @SerializedName("notificar")
    private Boolean notify;

    @Expose
    @SerializedName("containerMateria")
    private String materiaContainer;

    @Expose
    @SerializedName("remove")
    private String remove;

    @Expose
    @SerializedName("changeAttr")
    private String changeAttr;

    @Expose
    @SerializedName("replace")
    private String replace;

    @Expose
    @SerializedName("medal")
    private Integer medal;

    @Expose
    @SerializedName("tags")
    private String tags;

    @Expose
    @SerializedName("tipo")
    private Integer type;

    @Expose
    @SerializedName("nextLink")
    private String nextLink;

    @Expose
    @SerializedName("tagNextLink")
    private String tagNextLink;

    @Expose
    @SerializedName("img")
    private Integer img;

    /**
     * The mask 8388607 is 2^23 − 1, so all 23 low bits are set, one per parameter, and the bitmask
     * constructor replaces every argument. The result has selected and notify as Boolean false and
     * all other fields null. Gson uses a no-arg constructor when one exists, so JSON that omits
     * those two keys yields false rather than null.
     */
    public Blog() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 8388607, null);
    }

    /**
     * Stores each argument exactly as given, with no validation, so any field may be null here,
     * including selected and notify.
     */
    public Blog(
            final Integer id,
            final String name,
            final String site,
            final String container,
            final String title,
            final String link,
            final String date,
            final String author,
            final Integer start,
            final Integer skip,
            final Integer inactive,
            final Boolean selected,
            final Boolean notify,
            final String materiaContainer,
            final String remove,
            final String changeAttr,
            final String replace,
            final Integer medal,
            final String tags,
            final Integer type,
            final String nextLink,
            final String tagNextLink,
            final Integer img) {
        this.id = id;
        this.name = name;
        this.site = site;
        this.container = container;
        this.title = title;
        this.link = link;
        this.date = date;
        this.author = author;
        this.start = start;
        this.skip = skip;
        this.inactive = inactive;
        this.selected = selected;
        this.notify = notify;
        this.materiaContainer = materiaContainer;
        this.remove = remove;
        this.changeAttr = changeAttr;
        this.replace = replace;
        this.medal = medal;
        this.tags = tags;
        this.type = type;
        this.nextLink = nextLink;
        this.tagNextLink = tagNextLink;
        this.img = img;
    }

    // Each set bit in i replaces the matching argument with its default value
    public Blog(Integer id, String name, String site, String container, String title, String link, String date, String author, Integer start, Integer skip, Integer inactive, Boolean selected, Boolean notify, String materiaContainer, String remove, String changeAttr, String replace, Integer medal, String tags, Integer type, String nextLink, String tagNextLink, Integer img, int i, DefaultConstructorMarker marker) {
        // Bit k, with value 2^k, matches the parameter at zero-based position k, and the marker
        // argument is ignored. For example, i = 2049 (1 + 2048) makes id null and selected false,
        // while every other argument passes through unchanged. A mask of 0 behaves like the full
        // constructor.
        this(
                (i & 1) != 0 ? null : id,
                (i & 2) != 0 ? null : name,
                (i & 4) != 0 ? null : site,
                (i & 8) != 0 ? null : container,
                (i & 16) != 0 ? null : title,
                (i & 32) != 0 ? null : link,
                (i & 64) != 0 ? null : date,
                (i & 128) != 0 ? null : author,
                (i & 256) != 0 ? null : start,
                (i & 512) != 0 ? null : skip,
                (i & 1024) != 0 ? null : inactive,
                (i & 2048) != 0 ? Boolean.valueOf(false) : selected,
                (i & 4096) != 0 ? Boolean.valueOf(false) : notify,
                (i & 8192) != 0 ? null : materiaContainer,
                (i & 16384) != 0 ? null : remove,
                (i & 32768) != 0 ? null : changeAttr,
                (i & 65536) != 0 ? null : replace,
                (i & 131072) != 0 ? null : medal,
                (i & 262144) != 0 ? null : tags,
                (i & 524288) != 0 ? null : type,
                (i & 1048576) != 0 ? null : nextLink,
                (i & 2097152) != 0 ? null : tagNextLink,
                (i & 4194304) != 0 ? null : img);
    }

    public final String getAuthor() {
        return this.author;
    }

    /**
     * Because selected takes part in equals and hashCode, calling this on a Blog held in a
     * hash-based collection breaks later lookups for it.
     */
    public final void setSelected(Boolean bool) {
        this.selected = bool;
    }

    /**
     * Changes a field used by equals and hashCode, with the same caveat as setSelected for
     * hash-based collections.
     */
    public final void setName(String str) {
        this.name = str;
    }

    public final String getChangeAttr() {
        return this.changeAttr;
    }

    public final String getContainer() {
        return this.container;
    }

    public final String getMateriaContainer() {
        return this.materiaContainer;
    }

    public final String getDate() {
        return this.date;
    }

    /**
     * The identity check returns early. A null or non-Blog argument fails the instanceof test and
     * yields false. Each field pair is compared with Intrinsics.areEqual, which counts two nulls
     * as equal, and evaluation stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Blog) {
            Blog blog = (Blog) obj;

            if (Intrinsics.areEqual(this.id, blog.id) &&
                    Intrinsics.areEqual((Object) this.name, (Object) blog.name) &&
                    Intrinsics.areEqual((Object) this.site, (Object) blog.site) &&
                    Intrinsics.areEqual((Object) this.container, (Object) blog.container) &&
                    Intrinsics.areEqual((Object) this.title, (Object) blog.title) &&
                    Intrinsics.areEqual((Object) this.link, (Object) blog.link) &&
                    Intrinsics.areEqual((Object) this.date, (Object) blog.date) &&
                    Intrinsics.areEqual((Object) this.author, (Object) blog.author) &&
                    Intrinsics.areEqual(this.start, blog.start) &&
                    Intrinsics.areEqual(this.skip, blog.skip) &&
                    Intrinsics.areEqual(this.inactive, blog.inactive) &&
                    Intrinsics.areEqual(this.selected, blog.selected) &&
                    Intrinsics.areEqual(this.notify, blog.notify) &&
                    Intrinsics.areEqual((Object) this.materiaContainer, (Object) blog.materiaContainer) &&
                    Intrinsics.areEqual((Object) this.remove, (Object) blog.remove) &&
                    Intrinsics.areEqual((Object) this.changeAttr, (Object) blog.changeAttr) &&
                    Intrinsics.areEqual((Object) this.replace, (Object) blog.replace) &&
                    Intrinsics.areEqual(this.medal, blog.medal) &&
                    Intrinsics.areEqual((Object) this.tags, (Object) blog.tags) &&
                    Intrinsics.areEqual(this.type, blog.type) &&
                    Intrinsics.areEqual((Object) this.nextLink, (Object) blog.nextLink) &&
                    Intrinsics.areEqual((Object) this.tagNextLink, (Object) blog.tagNextLink) &&
                    Intrinsics.areEqual(this.img, blog.img)) {
                return true;
            }
        }
        return false;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getImg() {
        return this.img;
    }

    public final Integer getInactive() {
        return this.inactive;
    }

    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, with the last field added
     * but not multiplied, and a null field contributing 0. This keeps the hash consistent with
     * equals, since it uses exactly the same 23 fields. Intermediate results overflow int and wrap
     * silently, which is harmless for hashing. Reordering the steps would change every hash value
     * but not correctness.
     */
    public int hashCode() {
        Integer integer = this.id;
        int iHashCode = (integer != null ? integer.hashCode() : 0) * 31;
        String str = this.name;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.site;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.container;
        int iHashCode4 = (iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.title;
        int iHashCode5 = (iHashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.link;
        int iHashCode6 = (iHashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.date;
        int iHashCode7 = (iHashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.author;
        int iHashCode8 = (iHashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        Integer num = this.start;
        int iHashCode9 = (iHashCode8 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.skip;
        int iHashCode10 = (iHashCode9 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.inactive;
        int iHashCode11 = (iHashCode10 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Boolean bool = this.selected;
        int iHashCode12 = (iHashCode11 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.notify;
        int iHashCode13 = (iHashCode12 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        String str8 = this.materiaContainer;
        int iHashCode14 = (iHashCode13 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.remove;
        int iHashCode15 = (iHashCode14 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.changeAttr;
        int iHashCode16 = (iHashCode15 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.replace;
        int iHashCode17 = (iHashCode16 + (str11 != null ? str11.hashCode() : 0)) * 31;
        Integer num4 = this.medal;
        int iHashCode18 = (iHashCode17 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str12 = this.tags;
        int iHashCode19 = (iHashCode18 + (str12 != null ? str12.hashCode() : 0)) * 31;
        Integer num5 = this.type;
        int iHashCode20 = (iHashCode19 + (num5 != null ? num5.hashCode() : 0)) * 31;
        String str13 = this.nextLink;
        int iHashCode21 = (iHashCode20 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.tagNextLink;
        int iHashCode22 = (iHashCode21 + (str14 != null ? str14.hashCode() : 0)) * 31;
        Integer num6 = this.img;
        return iHashCode22 + (num6 != null ? num6.hashCode() : 0);
    }

    public final Integer getStart() {
        return this.start;
    }

    public final String getLink() {
        return this.link;
    }

    public final Integer getMedal() {
        return this.medal;
    }

    public final String getNextLink() {
        return this.nextLink;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getNotify() {
        return this.notify;
    }

    public final String getRemove() {
        return this.remove;
    }

    public final String getReplace() {
        return this.replace;
    }

    public final Integer getSkip() {
        return this.skip;
    }

    public final Boolean getSelected() {
        return this.selected;
    }

    public final String getSite() {
        return this.site;
    }

    public final String getTagNextLink() {
        return this.tagNextLink;
    }

    public String toString() {
        // Labels each value with its JSON key name (nome, titulo, inicio, …) instead of the Java
        // field name, and prints null fields as "null".
        return "Blog(id=" + this.id + ", nome=" + this.name + ", site=" + this.site + ", container=" + this.container + ", titulo=" + this.title + ", link=" + this.link + ", data=" + this.date + ", autor=" + this.author + ", inicio=" + this.start + ", salto=" + this.skip + ", inativo=" + this.inactive + ", selecionado=" + this.selected + ", notificar=" + this.notify + ", containerMateria=" + this.materiaContainer + ", remove=" + this.remove + ", changeAttr=" + this.changeAttr + ", replace=" + this.replace + ", medal=" + this.medal + ", tags=" + this.tags + ", tipo=" + this.type + ", nextLink=" + this.nextLink + ", tagNextLink=" + this.tagNextLink + ", img=" + this.img + ")";
    }

    public final String getTags() {
        return this.tags;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

}
