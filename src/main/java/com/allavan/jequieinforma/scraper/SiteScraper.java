/*
 * Scrapes a blog's listing pages into Post objects, using the CSS selectors and settings stored on
 * its Blog. fetchPage calls scrapePage, retries while it yields null, and advances currentPage by
 * pageIncrement only after a page is read; reset restores both. scrapePage builds the address by
 * putting the page number into the site's $inicio placeholder. For the second algorithm, after its
 * first page, it instead uses the next-page link saved on the previous call. Any exception inside
 * scrapePage ends as a logged null result.
 */
package com.allavan.jequieinforma.scraper;

import android.util.Log;

import com.allavan.jequieinforma.db.model.Blog;
import com.allavan.jequieinforma.db.model.Post;
import com.allavan.jequieinforma.enums.AlgorithmType;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SiteScraper {

    /**
     * Scheme and host taken from the site address on each scrapePage call; used as referrer and as
     * the prefix for relative post links.
     */
    private String baseUrl;
    private int currentPage;
    private int pageIncrement;
    private int retryCount;

    private String nextLink;

    private final Blog source;


    /**
     * Copies of start and skip, kept so reset can restore the paging after currentPage has moved.
     */
    private final int startPage;
    private final int pageStep;

    private final String firstMatch( String regex,  String input) {
        // Compiles the pattern on each call and uses find, so a match may start anywhere in input;
        // returns null when nothing matches.
        Matcher matcher = Pattern.compile(regex).matcher(input);
        return matcher.find() ? matcher.group() : null;
    }

    private final List<Post> scrapePage() {
        List<Post> list = new ArrayList<>();

        try {
            // Matches the scheme followed only by letters, digits and dots, ending at the first
            // other character such as a slash or colon; null when the site has no http or https
            // prefix.
            this.baseUrl = this.firstMatch("http://[a-zA-Z0-9.]*|https://[a-zA-Z0-9.]*", String.valueOf(this.source.getSite()));
            String link;
            Integer type = this.source.getType();
            // the site address holds a $inicio placeholder for the page number; a blog without a
            // type, as the catalogue seeds them, pages the same way
            if (type == null || type == AlgorithmType.Primeiro_Algorithm.getCode()) {
                String site = String.valueOf(this.source.getSite());
                String page = String.valueOf(this.currentPage);
                link = site.replace("$inicio", page);
            }

            else if (startPage!=currentPage)
            {
                link=nextLink;
            }
            else
            {

                String site = String.valueOf(this.source.getSite());
                String page = String.valueOf(this.currentPage);
                link = site.replace("$inicio", page);


            }

            Log.i("siteinfo", "Site = " + (link));
            Connection connection = Jsoup.connect(link);
            connection.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
            String referrer = this.baseUrl;
            if (referrer != null) {
                connection.referrer(referrer);
            }

            Document document = connection.get();



            // Each element matched by the container selector becomes one Post; an empty selection
            // yields an empty list, not null.
            Elements elements = document.select(this.source.getContainer());
            int i = 0;

            for(int len = elements.size(); i < len; ++i) {
                Post post = new Post();
                String value = elements.get(i).select(this.source.getTitle()).text();
                post.setTitle(value);
                value = elements.get(i).select(this.source.getLink()).attr("href");
                String href = value;
                // A scheme found anywhere in href means it is taken as absolute and kept
                // unchanged.
                value = this.firstMatch("http://[a-zA-Z0-9.]*|https://[a-zA-Z0-9.]*", href);
                // relative links are resolved against the site's base address
                if (value == null) {
                    // An empty href stays empty; one with a leading slash is appended directly,
                    // and any other gets a slash inserted after baseUrl.
                    if (href.length() > 0) {
                        if ("/".equals(String.valueOf(href.charAt(0)))) {
                            value = this.baseUrl + href;
                        } else {
                            value = this.baseUrl + "/" + href;
                        }

                        href = value;
                    }
                }

                post.setLink(href);
                value = elements.get(i).select(this.source.getDate()).text();
                post.setDate(value);
                post.setBlogId(this.source.getId());
                post.setOpen(false);
                post.setNotified(false);
                post.setFavorite(false);
                post.setTime(0);
                Integer img = this.source.getImg();
                // Only an img value of 1 looks for a picture: the first http or https address in
                // the container's HTML ending in jpg, gif, png or jpeg, else null.
                if (img != null && img == 1) {
                    value = elements.get(i).html();
                    value = this.firstMatch("(http(s?):)([\\/|.|\\w|\\s|-])*.(?:jpg|gif|png|jpeg)", value);
                    post.setImage(value);
                }

                list.add(post);


            }

            Integer nextType = this.source.getType();
            // Only this algorithm saves a next-page link, made absolute against the page's address;
            // it defaults to the href attribute.
            if (nextType != null && nextType == AlgorithmType.Segundo_Algorithm.getCode()) {

                String tag = this.source.getTagNextLink();
                String tagNextLink = (tag == null || tag.length() == 0) ? "href" : tag;
                // The abs: prefix makes jsoup resolve the attribute against the page's address;
                // when no element has the attribute, nextLink becomes an empty string.
                String found = document.select(this.source.getNextLink()).attr("abs:" + tagNextLink) ;

                nextLink = found;
                Log.i("siteinfo", "tagNextLink "+tagNextLink);
                Log.i("siteinfo", "nextLink "+found);
                Log.i("siteinfo", "nextLinkDB "+this.source.getNextLink());
            }

            return list;
        } catch (org.jsoup.HttpStatusException e) {
            Log.i("informação", this.source.getName() + e.toString());
            return null;
        } catch (SocketTimeoutException e) {
            Log.i("informação", this.source.getName() + e.toString());
            return null;
        } catch (IOException e) {
            Log.i("informação", this.source.getName() + e.toString());
            return null;
        } catch (Exception e) {
            Log.i("informação", this.source.getName() + e.toString());
            return null;
        }
    }

    public final List<Post> fetchPage() {
        this.retryCount = 0;

        List<Post> posts;
        // retries a failed page a limited number of times
        for(posts = this.scrapePage(); this.retryCount <= 10 && posts == null; ++this.retryCount) {
            posts = this.scrapePage();
        }

        // The page moves on only on success, so after a null result the next fetchPage asks for
        // the same page again.
        if (posts  != null) {
            this.currentPage += this.pageIncrement;
            this.retryCount = 0;
        }

        return posts;
    }

    public final void reset() {
        this.currentPage = this.startPage;
        this.pageIncrement = this.pageStep;
    }

    public SiteScraper(Blog b) {
        super();
        this.source = b;
        this.startPage = this.source.getStart();
        this.pageStep = this.source.getSkip();
        this.currentPage = this.source.getStart();
        this.pageIncrement = this.source.getSkip();
        this.retryCount = 0;
    }
}
