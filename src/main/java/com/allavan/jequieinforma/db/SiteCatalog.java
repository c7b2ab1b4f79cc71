/*
 * Builds a fixed catalog of 22 Blog records from literal arguments, and a Configuration from two
 * constants. Each record pairs a listing URL containing the $inicio token with CSS selectors,
 * comma-separated selector lists, #@-separated lists of %&-split entries and a region string.
 * Neither method reads instance state, so the eagerly built singleton is only a shared access
 * point. Nothing here fetches or parses pages.
 */
package com.allavan.jequieinforma.db;

import com.allavan.jequieinforma.db.model.Blog;
import com.allavan.jequieinforma.db.model.Configuration;

import java.util.ArrayList;
import java.util.List;

public final class SiteCatalog {

    public static final SiteCatalog instance = new SiteCatalog();

    /**
     * Private, so SiteCatalog.instance is the only object of this class.
     */
    private SiteCatalog() {
    }

    public final List<Blog> getSites() {
        // The trailing mask and marker arguments leave the unset fields at their defaults.
        List<Blog> list = new ArrayList<>();
        // Argument order as passed in every entry: id, site name, listing URL with $inicio, four
        // CSS selectors, a null, three ints, two false flags, comma-separated selectors for the
        // article page, a second comma-separated selector list, a #@-separated list of
        // selector%&suffix entries, a #@-separated list of %&-split pairs, an int, a region
        // string, four nulls, 7864448 and a null. In width=100%,height= the lone % is followed by
        // a comma, so each entry holds exactly one %&.
        list.add(new Blog(1, "Jequié Reporter", "http://www.jequiereporter.com.br/blog/page/$inicio/",
                "div#content div.post", "h2.title a", "h2.title a",
                "span.meta_date", null, 1, 1, 0,
                false, false, "div.post",
                "div.postmeta-primary,center,img.wp-image-108112,img.wp-image-108107,img.featured_image,img.wp-image-108562,img.wp-image-108569",
                "div.post img%&width=100%,height=#@div.post iframe%&width=100%,height=",
                "h1%&h3#@width: 650px%& #@width: 660px%& #@h2%&h3",
                3, "Jequié-BA", null, null, null, null, 7864448, null));

        // Passes 0 in the later int position, as every entry except ids 1 and 3 does, and has one
        // image entry and a single h1%&h3 pair.
        list.add(new Blog(2, "Jequié e Região", "http://jequieeregiao.com.br/blog2020/noticias/page/$inicio/",
                "main#main.site-main article", "h2.entry-title a", "h2.entry-title a",
                "div.entry-meta time.entry-date", null, 1, 1, 0,
                false, false, "article.post",
                "div.entry-meta, div.fcbkbttn_buttons_block",
                "article.post img%&width=100%,height=",
                "h1%&h3", 0, "Jequié-BA", null, null, null, null, 7864448, null));

        // Its article-page argument lists three comma-separated selectors. The pair list includes
        // entries whose second half is a single space, and one pairing data-src with src.
        list.add(new Blog(3, "Jequié Urgente", "https://www.jequieurgente.com/robotic-news/page/$inicio/",
                "div.item-inner", "h2.title a", "h2.title a",
                "span.time", null, 1, 1, 0,
                false, false, "article.post h1.single-post-title,article.post div.single-featured img,div.entry-content",
                "div.better-studio-shortcode,div.off_canvas_footer-info.entry-content,div.ptdhqx",
                "article.post img%&width=100%,height=",
                "Comentários no Facebook:%& #@Comentários%& #@data-src%&src#@h1%&h3",
                3, "Jequié-BA", null, null, null, null, 7864448, null));

        // This is the only entry whose first of the three ints is 0; its first pair puts a ../../
        // prefix against the site's absolute root.
        list.add(new Blog(4, "Junior Mascote", "https://www.juniormascote.com.br/noticias/page/$inicio/",
                "div.paginacao-principal div.lista-blog-site", "h2.titulo-lista-blog a", "h2.titulo-lista-blog a",
                "span.data", null, 0, 1, 0,
                false, false, "h1.titulo-principal,div.exibe-materia",
                "span.interacao,object.titn,div.botoes-compartilhar",
                "div.exibe-materia img%&width=100%,height=",
                "../../%&http://www.juniormascote.com.br/#@h1%&h3",
                0, "Jequié-BA", null, null, null, null, 7864448, null));

        // Here the fourth and fifth selectors differ, h2.entry-title lacking the trailing a. The
        // region string holds two comma-separated cities, and the third image entry's suffix is
        // sizes= rather than width=100%,height=.
        list.add(new Blog(5, "Giro em Ipiaú", "https://giroemipiau1.com.br/page/$inicio/",
                "main.main article", "h2.entry-title", "h2.entry-title a",
                "time", null, 1, 1, 0,
                false, false, "h1.entry-title,div.entry-content",
                "section.widget_text,div.well.well-sm,div#comments,p.byline",
                "div.container-post img%&width=100%,height=#@div.container-post figure%&width=100%,height=#@div.container-post img%&sizes=",
                "h1%&h3#@width: 450px%& #@width: 500px%& #@figure%&div",
                0, "Ipiaú-BA,Jequié-BA", null, null, null, null, 7864448, null));

        // The listing URL keeps ?s= after the $inicio segment, and the second selector list is an
        // empty string, not null, as it also is for ids 12 and 16.
        list.add(new Blog(6, "Marcos Cangussu", "http://marcoscangussu.com.br/page/$inicio/?s=",
                "div#content article", "h2.entry-title a", "h2.entry-title a",
                "time.entry-date", null, 1, 1, 0,
                false, false, "h1.entry-title,div.featured-image,div.entry-content.clearfix",
                "",
                "div.featured-image img%&width=100%,height=",
                "h1%&h3#@Share on:%& #@WhatsApp%&",
                0, "Jequié-BA", null, null, null, null, 7864448, null));

        // One pair's first half carries an escaped quote, so the literal holds a real double-quote
        // character before width.
        list.add(new Blog(7, "Marcos Frahm", "http://blogmarcosfrahm.com/page/$inicio/",
                "section.main article.post", "h2.entry-title a", "h2.entry-title a",
                "time", null, 1, 1, 0,
                false, false, "article.post",
                "section#respond,footer,div.etry-meta",
                "article.post img%&width=100%,height=#@article.post figure%&width=100%,height=",
                "h1%&h3#@width: 490px%& #@figure%&div#@width: 491px%&div#@style=\"width%&",
                0, "Jequié-BA", null, null, null, null, 7864448, null));

        // Here $inicio sits in a paged= query value instead of a path segment, and items are li
        // elements under ul#recent-posts.
        list.add(new Blog(8, "Ari Moura", "https://arimoura.com.br/?paged=$inicio",
                "ul#recent-posts li", "h2.title-post a", "h2.title-post a",
                "time.entry-date", null, 1, 1, 0,
                false, false, "article.post",
                "span.post-meta-gravatar,p.post-meta",
                "article.post img%&width=100%,height=",
                "h1%&h3",
                0, "Jequié-BA", null, null, null, null, 7864448, null));

        // The listing URL points at a relay host rather than the site itself, with $inicio as the
        // last segment and no trailing slash; the selectors are the generic h2 a.
        list.add(new Blog(9, "Jequié News", "https://news-relay.example/requisicao/jequienews/$inicio",
                "article.post", "h2 a", "h2 a", "time", null,
                1, 1, 0,
                false, false, "div.post.hentry",
                "div.post-footer,div.after-post-content-after-body,div.hide,div.post-meta-wrapper,div.post-sub-title-wrapper",
                "div.post.hentry img%&width=100%,height=",
                "h1%&h3",
                0, "Jequié-BA", null, null, null, null, 7864448, null));

        // The region is Ipiaú-BA alone, and the pair width:%& has an empty second half, a form
        // several later entries repeat.
        list.add(new Blog(10, "Ipiaú Online", "https://ipiauonline.com.br/page/$inicio",
                "main.main article.post", "h2.entry-title a", "h2.entry-title a",
                "div.entry-meta time", null,
                1, 1, 0,
                false, false, "h1.entry-title,div.entry-content",
                "div.entry-meta,ins,div.social",
                "article.post img%&width=100%,height=#@article.post iframe%&width=100%,height=",
                "h1%&h3#@width:%&",
                0, "Ipiaú-BA", null, null, null, null, 7864448, null));

        // Title and link use different classes, and the img and iframe entries have no container
        // prefix. The region takes the statewide Bahia (BA) form, shared by ids 15, 17 and 18,
        // while the rest use City-BA names.
        list.add(new Blog(11, "Correio", "https://www.correio24horas.com.br/noticias/pagina/$inicio",
                "ul.noticias-listagem--list li", "h2.noticias-listagem--item-title", "a.noticias-listagem--item-link",
                "span.noticias-listagem--item-date", null,
                1, 1, 0,
                false, false,
                "h1.noticias-single__title.noticias-single__title--desktop,img.noticias-single__image-source,div.noticias-single__description visible-lg,div.noticias-single__content",
                "div.single-publicidade,div.modal,div.saiba-mais",
                "img%&width=100%,height=#@iframe%&width=100%,height=", "h1%&h3",
                0, "Bahia (BA)", null, null, null, null, 7864448, null));

        // The second selector list is empty, and both the image and iframe entries are scoped to
        // div.post-inner.
        list.add(new Blog(12, "Lú Lélis", "http://www.lulelisnoticias.com.br/blog/page/$inicio/",
                "div.post-listing article.item-list", "h2.post-title a", "h2.post-title a",
                "span.tie-date", null,
                1, 1, 0,
                false, false, "div.post-inner", "",
                "div.post-inner img%&width=100%,height=#@div.post-inner iframe%&width=100%,height=",
                "h1%&h3#@width:%&",
                0, "Jequié-BA", null, null, null, null, 7864448, null));

        // Its media list adds a video entry beside img and iframe, the region string names two
        // cities, and the pairs include data-src=%&src=.
        list.add(new Blog(13, "Pimenta", "https://www.pimenta.blog.br/blog/page/$inicio/",
                "div#blog-entries article.post", "h2.entry-title a", "h2.entry-title a",
                "span.updated", null,
                1, 1, 0,
                false, false, "div#content header,div#post-media,div.single-blog-content",
                "div.g,div.addtoany_share_save_container",
                "div#content img%&width=100%,height=#@div#content iframe%&width=100%,height=#@div#content video%&width=100%,height=",
                "h1%&h3#@src=\"data%&rm=\"#@data-src=%&src=#@width:%&",
                0, "Itabuna-BA,Ilhéus-BA", null, null, null, null, 7864448, null));

        // Its first pair is h2%&h3 rather than h1%&h3, as for ids 17 and 22, and the date selector
        // is a div.
        list.add(new Blog(14, "Ubatã Notícias", "http://www.ubatanoticias.com.br/page/$inicio/",
                "div.content div.Post", "h2 a", "h2 a",
                "div.PostHeaderIcons", null,
                1, 1, 0,
                false, false, "div.Post-inner",
                "div.PostMetadataHeader,div.PostFooterIcons,.fb_iframe_widget,div.Comentario",
                "div.Post-inner img%&width=100%,height=#@div.Post-inner iframe%&width=100%,height=",
                "h2%&h3",
                0, "Ubatã-BA", null, null, null, null, 7864448, null));

        // One of two entries, with id 18, whose third int is 1; it passes an empty string for the
        // image list and a single h1%&h3 pair.
        list.add(new Blog(15, "BNews", "https://www.bnews.com.br/noticias.html?page=$inicio",
                "div#scroll-data article", "h1 a", "h1 a", "span.data", null,
                1, 1, 1, false,
                false, "article", "span.comentatios-q", "",
                "h1%&h3",
                0, "Bahia (BA)", null, null, null, null, 7864448, null));

        // Like id 12, the second selector list is empty, and both media entries are scoped to
        // div.entry-content.
        list.add(new Blog(16, "Itiruçu Online", "http://itirucuonline.com/page/$inicio/",
                "div.main article", "h2 a", "h2 a", "time", null,
                1, 1, 0,
                false, false, "h1.entry-title,div.entry-content", "",
                "div.entry-content img%&width=100%,height=#@div.entry-content iframe%&width=100%,height=",
                "h1%&h3#@width:%&",
                0, "Itiruçu-BA", null, null, null, null, 7864448, null));

        // Uses h3 a for both listing selectors and h2%&h3 as its first pair, with the statewide
        // region.
        list.add(new Blog(17, "Vermelhinho BA", "http://vermelhinhoba.com.br/page/$inicio/",
                "main.main div.container-post", "h3 a", "h3 a", "span.time", null,
                1, 1, 0,
                false, false, "article.post",
                "div.social,div#comments",
                "article.post img%&width=100%,height=#@article.post iframe%&width=100%,height=",
                "h2%&h3#@width:%&",
                0, "Bahia (BA)", null, null, null, null, 7864448, null));

        // Third int is 1, as for id 15, and its media list covers img, iframe and video under
        // section.post_content.
        list.add(new Blog(18, "Varela Notícias", "https://varelanoticias.com.br/ultimas-noticias/page/$inicio/",
                "section.clearfix article.row", "h1 a", "h1 a", "time", null,
                1, 1, 1, false,
                false, "header.single-title,section.post_content",
                "div.code-block,div.btn-tag,div.col-md-12,div.col-xs-12",
                "section.post_content img%&width=100%,height=#@section.post_content iframe%&width=100%,height=#@section.post_content video%&width=100%,height=",
                "h1%&h3#@width:%&",
                0, "Bahia (BA)", null, null, null, null, 7864448, null));

        // The listing URL uses /p/$inicio without a trailing slash, and its pairs are h1%&h3 and
        // h2%&h4, the only h4 target in the catalog.
        list.add(new Blog(19, "O Tabuleiro", "https://www.otabuleiro.com.br/p/$inicio",
                "div.blog_articles.more_news article.blog_article", "h2 a", "h2 a", "p.meta", null,
                1, 1, 0,
                false, false, "div.post_page_hero,div.post_page_content",
                "div.post_page_meta,aside.social_share",
                "main.main_content img%&width=100%,height=#@main.main_content iframe%&width=100%,height=",
                "h1%&h3#@h2%&h4",
                0, "Ilhéus-BA", null, null, null, null, 7864448, null));

        // Items are header elements inside article.post, the fifth and sixth selectors are bare h2
        // and a, and the second selector list is just ins.
        list.add(new Blog(20, "Blog do Anderson", "https://www.blogdoanderson.com/page/$inicio/",
                "div#content article.post header", "h2", "a", "time", null,
                1, 1, 0,
                false, false, "h1.entry-title,div.entry-content", "ins",
                "div.entry-content img%&width=100%,height=#@div.entry-content iframe%&width=100%,height=",
                "h1%&h3#@width:%&",
                0, "Vitória da Conquista-BA", null, null, null, null, 7864448, null));

        // Shares the div.content div.Post item selector and the div.PostHeaderIcons date selector
        // with ids 14 and 22; its pairs include h3%&p and padding-left:%&.
        list.add(new Blog(21, "Ilhéus 24h", "http://www.ilheus24h.com.br/v1/page/$inicio/",
                "div.content div.Post", "h2 a", "h2 a", "div.PostHeaderIcons", null,
                1, 1, 0,
                false, false, "div.Post-inner",
                "div.PostHeaderIcons,div#audimaWidget,p.no-break,div.Comentario,div.PostFooterIcons",
                "img%&width=100%,height=#@iframe%&width=100%,height=",
                "h3%&p#@h2%&h3#@width:%&#@padding-left:%&",
                0, "Ilhéus-BA", null, null, null, null, 7864448, null));

        // Its second selector list repeats div.PostHeaderIcons, which is also its date selector,
        // as id 21's list does.
        list.add(new Blog(22, "Poções 24hs", "https://www.pocoes24hs.com.br/page/$inicio/",
                "div.content div.Post", "h2 a", "h2 a", "div.PostHeaderIcons", null,
                1, 1, 0,
                false, false, "div.Post-inner",
                "div.PostHeaderIcons,div.PostFooterIcons,p.no-break,div.Comentario,div.heateor_sss_sharing_container",
                "div.Post-inner img%&width=100%,height=#@div.Post-inner iframe%&width=100%,height=",
                "h2%&h3",
                0, "Poções-BA", null, null, null, null, 7864448, null));

        // Ids run 1 to 22 in order with no gaps. The list and every Blog in it are new on each
        // call, so callers may change them without affecting later calls.
        return list;
    }

    /**
     * Builds a new Configuration on each call; its second argument, 22, equals both the number of
     * entries in getSites and the highest id there.
     */
    public final Configuration getConfiguration() {
        return new Configuration(
                1,
                22
        );
    }
}
