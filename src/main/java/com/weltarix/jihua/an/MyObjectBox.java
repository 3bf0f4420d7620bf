/*
 * Builds the binary ObjectBox schema for twelve stored entities and hands it, together with each
 * entity's generated metadata, to a BoxStoreBuilder. getModel first records the model-wide last
 * entity, index and relation ids, then calls one buildEntity method per entity. Each of those
 * opens an entity, gives it an id and uid, adds properties with a type code, id, uid and flags,
 * and closes it with entityDone. builder() turns that model into bytes and registers the twelve
 * matching EntityInfo instances, so the ids and uids here have to agree with the generated
 * underscore classes.
 */
package com.weltarix.jihua.an;

import com.weltarix.jihua.an.model.AudioBook_;
import com.weltarix.jihua.an.model.AudioChapter_;
import com.weltarix.jihua.an.model.BookChapterAuthorSay_;
import com.weltarix.jihua.an.model.BookChapterVolume_;
import com.weltarix.jihua.an.model.BookChapter_;
import com.weltarix.jihua.an.model.BookCommentGift_;
import com.weltarix.jihua.an.model.BookCommentStr_;
import com.weltarix.jihua.an.model.Book_;
import com.weltarix.jihua.an.model.ComicChapter_;
import com.weltarix.jihua.an.model.Comic_;
import com.weltarix.jihua.an.model.Downoption_;
import com.weltarix.jihua.an.ui.localshell.localapp.LocalBook_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Only static members, so the schema and the builder are reached without an instance.
 */
public class MyObjectBox {
  /**
   * Entities must be added between creating the ModelBuilder and calling build(). The call order
   * below sets their order in the model, not their ids: LocalBook is id 1 and ComicChapter, added
   * second, is id 2, but BookCommentGift, added third, is id 12.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last-id markers repeat the highest ids used below. Entity 12 with uid
    // 9064130750240030590 is BookCommentGift. Index 3 with uid 5774330010620253490 is the book_id
    // index of BookChapterVolume, while index ids 1 and 2 belong to LocalBook.Local_path and
    // Downoption.file_name. Relation 0 with uid 0 fits the absence of any relation property.
    modelBuilder.lastEntityId(12, 9064130750240030590L);modelBuilder.lastIndexId(3, 5774330010620253490L);modelBuilder.lastRelationId(0, 0L);buildEntityLocalBook(modelBuilder);
    buildEntityComicChapter(modelBuilder);
    buildEntityBookCommentGift(modelBuilder);
    buildEntityAudioChapter(modelBuilder);
    buildEntityBook(modelBuilder);
    buildEntityBookChapterAuthorSay(modelBuilder);
    buildEntityBookChapterVolume(modelBuilder);
    buildEntityAudioBook(modelBuilder);
    buildEntityComic(modelBuilder);
    buildEntityBookChapter(modelBuilder);
    buildEntityDownoption(modelBuilder);
    buildEntityBookCommentStr(modelBuilder);
    return modelBuilder.build();
  }

  /**
   * LocalBook is entity id 1. lastPropertyId(4, 5355529966472894532L) repeats the id and uid of
   * isLike, its highest-numbered property.
   */
  private static void buildEntityLocalBook(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalBook");
    // book_id carries only flag 1, like Downoption's id. As the comment there explains, the store
    // hands out these keys rather than taking them from the app.
    entityBuilder.id(1, 4486872860997309081L).lastPropertyId(4, 5355529966472894532L);entityBuilder.flags(1);entityBuilder.property("book_id", 6).id(1, 1013159967218266738L).flags(1);
    // Local_path is this entity's only indexed property and uses model index 1. A new index must
    // take an id above the 3 recorded in getModel.
    entityBuilder.property("Local_path", 9).id(2, 8041093571426712851L).flags(2048).indexId(1, 327638048824359282L);
    entityBuilder.property("name", 9).id(3, 4900223664777608269L);
    entityBuilder.property("isLike", 5).id(4, 5355529966472894532L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * ComicChapter is entity id 2. Its 22 properties use ids 1 to 22 in declaration order, and
   * lastPropertyId matches token, the 22nd.
   */
  private static void buildEntityComicChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ComicChapter");
    // The key chapter_id has flags 129, which is flag 1 plus 128. LocalBook's and Downoption's
    // store-assigned keys lack that extra bit, so each row is keyed by the chapter id the app
    // supplies.
    entityBuilder.id(2, 8979583400381170133L).lastPropertyId(22, 6153595370545677474L);entityBuilder.flags(1);entityBuilder.property("chapter_id", 6).id(1, 3745043611086962925L).flags(129);
    // comic_id ties a chapter to its Comic by value only. It has no indexId, unlike
    // BookChapterVolume.book_id.
    entityBuilder.property("comic_id", 6).id(2, 6127319985615592897L).flags(4);
    entityBuilder.property("chapter_title", 9).id(3, 1083568287581658248L);
    entityBuilder.property("subtitle", 9).id(4, 386199160818353268L);
    entityBuilder.property("small_cover", 9).id(5, 3357078220489102399L);
    entityBuilder.property("display_order", 5).id(6, 5425286200432864546L).flags(4);
    entityBuilder.property("is_vip", 5).id(7, 1169817264523585701L).flags(4);
    entityBuilder.property("is_preview", 5).id(8, 8602751332505693136L).flags(4);
    entityBuilder.property("updated_at", 9).id(9, 507064472157512392L);
    entityBuilder.property("last_chapter", 6).id(10, 5832635555914178635L).flags(4);
    entityBuilder.property("next_chapter", 6).id(11, 4841890706366334688L).flags(4);
    entityBuilder.property("display_label", 9).id(12, 952943831327422519L);
    entityBuilder.property("ComicChapterPath", 9).id(13, 1932444619234541012L);
    entityBuilder.property("IsRead", 1).id(14, 578494954625772019L).flags(4);
    entityBuilder.property("ImagesText", 9).id(15, 7028942668424122283L);
    entityBuilder.property("current_read_img_order", 5).id(16, 7998992633637785925L).flags(4);
    entityBuilder.property("current_read_img_image_id", 9).id(17, 5809823738029422418L);
    entityBuilder.property("ISDown", 5).id(18, 8070686765454650184L).flags(4);
    entityBuilder.property("can_read", 5).id(19, 7188912524051979509L).flags(4);
    entityBuilder.property("type", 5).id(20, 2328860757949822576L).flags(4);
    entityBuilder.property("realPosition", 5).id(21, 7729431058308236133L).flags(4);
    entityBuilder.property("token", 9).id(22, 6153595370545677474L);
    entityBuilder.entityDone();
  }

  /**
   * BookCommentGift is entity id 12, the highest, which is why getModel's lastEntityId repeats its
   * id and uid. Because it is keyed by book_id, it holds at most one row per book id.
   */
  private static void buildEntityBookCommentGift(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookCommentGift");
    entityBuilder.id(12, 9064130750240030590L).lastPropertyId(5, 8034890331333408565L);entityBuilder.flags(1);entityBuilder.property("book_id", 6).id(1, 7202950611981845844L).flags(129);
    entityBuilder.property("commentText", 9).id(2, 4756931401013009590L);
    entityBuilder.property("commentNum", 9).id(3, 5594073828854505221L);
    entityBuilder.property("giftText", 9).id(4, 5482393847046926019L);
    entityBuilder.property("giftNum", 9).id(5, 8034890331333408565L);
    entityBuilder.entityDone();
  }

  /**
   * AudioChapter is entity id 8. Property ids do not follow declaration order: vip_price (19) and
   * original_price (18) sit between ids 8 and 9, and ISDown is 20. Properties are matched by id
   * and uid, so reordering lines leaves the stored layout unchanged, while changing an id or uid
   * does not.
   */
  private static void buildEntityAudioChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AudioChapter");
    // audio_id is a plain field here. The key is chapter_id, declared second with flags 129, so
    // the key need not be the first property.
    entityBuilder.id(8, 2522143442183488098L).lastPropertyId(22, 8314177788901264586L);entityBuilder.flags(1);entityBuilder.property("audio_id", 6).id(1, 6130966582060053152L).flags(4);
    entityBuilder.property("chapter_id", 6).id(2, 5918020910335104472L).flags(129);
    entityBuilder.property("chapter_title", 9).id(3, 9174913162072531865L);
    entityBuilder.property("content", 9).id(4, 3653234219826809126L);
    entityBuilder.property("time_long", 6).id(5, 4729311768917853778L).flags(4);
    entityBuilder.property("is_vip", 5).id(6, 5760922079810780515L).flags(4);
    entityBuilder.property("can_read", 5).id(7, 8664712422298485336L).flags(4);
    entityBuilder.property("chapter_price", 5).id(8, 3300636545417057507L).flags(4);
    entityBuilder.property("vip_price", 5).id(19, 8470212730294375245L).flags(4);
    entityBuilder.property("original_price", 5).id(18, 3907280000996390217L).flags(4);
    entityBuilder.property("is_preview", 5).id(9, 3874343164396496902L).flags(4);
    entityBuilder.property("update_time", 6).id(10, 3582155368478548590L).flags(4);
    entityBuilder.property("display_order", 5).id(11, 2520260628767570592L).flags(4);
    entityBuilder.property("last_chapter", 5).id(12, 3854794267702838723L).flags(4);
    entityBuilder.property("next_chapter", 5).id(13, 3706173270104590019L).flags(4);
    entityBuilder.property("views", 5).id(14, 1835958842866723959L).flags(4);
    entityBuilder.property("is_read", 5).id(15, 8821280010008439846L).flags(4);
    entityBuilder.property("token", 9).id(16, 1528507680407221547L);
    entityBuilder.property("display_label", 9).id(17, 3571095612239171544L);
    entityBuilder.property("ISDown", 5).id(20, 8339187986842029535L).flags(4);
    entityBuilder.property("tag_str", 9).id(21, 8843709317324088100L);
    // tag_color has id 22, the highest, matching this entity's lastPropertyId.
    entityBuilder.property("tag_color", 9).id(22, 8314177788901264586L);
    entityBuilder.entityDone();
  }

  /**
   * Book is entity id 3, with properties numbered 1 to 21 in order. lastPropertyId names
   * download_time, the 21st.
   */
  private static void buildEntityBook(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Book");
    entityBuilder.id(3, 436755392235179800L).lastPropertyId(21, 8228410711769356386L);entityBuilder.flags(1);entityBuilder.property("book_id", 6).id(1, 150245668439065696L).flags(129);
    entityBuilder.property("name", 9).id(2, 2268101175926034350L);
    entityBuilder.property("is_collect", 5).id(3, 4914026108400362227L).flags(4);
    entityBuilder.property("cover", 9).id(4, 5373053526552436543L);
    entityBuilder.property("author", 9).id(5, 4485103837555495292L);
    entityBuilder.property("new_chapter", 5).id(6, 8381957299853391460L).flags(4);
    entityBuilder.property("allPercent", 9).id(7, 6553438161702241213L);
    entityBuilder.property("total_chapter", 5).id(8, 1139106175075213565L).flags(4);
    entityBuilder.property("current_chapter_id", 6).id(9, 6613139598306677941L).flags(4);
    entityBuilder.property("is_read", 5).id(10, 578925083200810856L).flags(4);
    entityBuilder.property("current_chapter_displayOrder", 5).id(11, 3129779319572717533L).flags(4);
    entityBuilder.property("Chapter_text", 9).id(12, 6317389736828008435L);
    entityBuilder.property("description", 9).id(13, 419550358417687827L);
    entityBuilder.property("BookselfPosition", 5).id(14, 3246813679273547174L).flags(4);
    entityBuilder.property("language", 9).id(15, 5149444482668932363L);
    entityBuilder.property("token", 9).id(16, 2393064160394410926L);
    entityBuilder.property("is_new", 5).id(17, 4662448050841578786L).flags(4);
    // to_book_id is stored as a plain number, not as a relation, which fits lastRelationId being
    // 0.
    entityBuilder.property("to_book_id", 6).id(18, 3821720763678474611L).flags(4);
    entityBuilder.property("commentStr", 9).id(19, 166825816381160210L);
    entityBuilder.property("down_chapters", 5).id(20, 5959825421879189038L).flags(4);
    entityBuilder.property("download_time", 6).id(21, 8228410711769356386L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * BookChapterAuthorSay is entity id 10. Keyed by the app's chapter_id, it keeps at most one
   * author note per chapter.
   */
  private static void buildEntityBookChapterAuthorSay(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookChapterAuthorSay");
    entityBuilder.id(10, 867751543905682157L).lastPropertyId(5, 8716568470690904506L);entityBuilder.flags(1);entityBuilder.property("chapter_id", 6).id(1, 8017598014722314620L).flags(129);
    entityBuilder.property("author_id", 9).id(2, 4691764769133921632L);
    entityBuilder.property("author_name", 9).id(3, 4391708499712156956L);
    entityBuilder.property("author_say", 9).id(4, 6747772036304140941L);
    entityBuilder.property("author_avatar", 9).id(5, 8716568470690904506L);
    entityBuilder.entityDone();
  }

  /**
   * BookChapterVolume is entity id 9, keyed by the app-supplied volume_id.
   */
  private static void buildEntityBookChapterVolume(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookChapterVolume");
    entityBuilder.id(9, 3755608314497789839L).lastPropertyId(5, 8035995155615458626L);entityBuilder.flags(1);entityBuilder.property("volume_id", 6).id(1, 6391529921779406591L).flags(129);
    // book_id is the only indexed numeric property and uses index 3, the last index id recorded in
    // getModel, so volumes can be found by book. Its flags differ from the 2048 used by the two
    // other indexed properties.
    entityBuilder.property("book_id", 6).id(2, 2023389073298731400L).flags(12).indexId(3, 5774330010620253490L);
    entityBuilder.property("volume_order", 5).id(3, 3688417548983916993L).flags(4);
    entityBuilder.property("volume_name", 9).id(4, 2266451899805346154L);
    entityBuilder.property("first_chapter_id", 5).id(5, 8035995155615458626L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * AudioBook repeats Book's first 17 property names with the same ids but its own uids, keyed by
   * audio_id. It then has to_audio_id at 18 and no commentStr, so down_chapters and download_time
   * take ids 19 and 20 instead of Book's 20 and 21.
   */
  private static void buildEntityAudioBook(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AudioBook");
    entityBuilder.id(7, 2315347972956499128L).lastPropertyId(20, 4774462226813308099L);entityBuilder.flags(1);entityBuilder.property("audio_id", 6).id(1, 8867190897074691987L).flags(129);
    entityBuilder.property("name", 9).id(2, 831275726015938621L);
    entityBuilder.property("is_collect", 5).id(3, 3882909845422817261L).flags(4);
    entityBuilder.property("cover", 9).id(4, 3101366007898434894L);
    entityBuilder.property("author", 9).id(5, 2923609722746413442L);
    entityBuilder.property("new_chapter", 5).id(6, 6100925640479851917L).flags(4);
    entityBuilder.property("allPercent", 9).id(7, 2180845457798588108L);
    entityBuilder.property("total_chapter", 5).id(8, 4408170217434493461L).flags(4);
    entityBuilder.property("current_chapter_id", 6).id(9, 3703013194722800880L).flags(4);
    entityBuilder.property("is_read", 5).id(10, 5907359272308513138L).flags(4);
    entityBuilder.property("current_chapter_displayOrder", 5).id(11, 4969421446900881355L).flags(4);
    entityBuilder.property("Chapter_text", 9).id(12, 753508717817255233L);
    entityBuilder.property("description", 9).id(13, 4321725499488511491L);
    entityBuilder.property("BookselfPosition", 5).id(14, 6329190387806563089L).flags(4);
    entityBuilder.property("language", 9).id(15, 2181293905251086109L);
    entityBuilder.property("token", 9).id(16, 217157725604800035L);
    entityBuilder.property("is_new", 5).id(17, 5443429683069816733L).flags(4);
    entityBuilder.property("to_audio_id", 6).id(18, 6824434897590149675L).flags(4);
    entityBuilder.property("down_chapters", 5).id(19, 6675268124421334495L).flags(4);
    entityBuilder.property("download_time", 6).id(20, 4774462226813308099L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * Comic is entity id 4. download_time has id 19 but is declared between ids 15 and 16, and
   * lastPropertyId names it because 19 is the highest id.
   */
  private static void buildEntityComic(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Comic");
    entityBuilder.id(4, 7893120599379587550L).lastPropertyId(19, 1559107822308290311L);entityBuilder.flags(1);entityBuilder.property("comic_id", 6).id(1, 469631006522789929L).flags(129);
    entityBuilder.property("name", 9).id(2, 4794587894168832234L);
    entityBuilder.property("vertical_cover", 9).id(3, 5481597343849127491L);
    entityBuilder.property("total_chapters", 5).id(4, 4277378226262695780L).flags(4);
    entityBuilder.property("new_chapter", 5).id(5, 725205174170663046L).flags(4);
    entityBuilder.property("description", 9).id(6, 7901957102698165138L);
    entityBuilder.property("is_collect", 5).id(7, 3846322928349423413L).flags(4);
    entityBuilder.property("author", 9).id(8, 7083113186343582255L);
    entityBuilder.property("current_chapter_id", 6).id(9, 4981134433065510289L).flags(4);
    entityBuilder.property("is_read", 5).id(10, 8493740177198434021L).flags(4);
    entityBuilder.property("current_display_order", 5).id(11, 5971805088327641285L).flags(4);
    entityBuilder.property("current_chapter_name", 9).id(12, 4224272754796996987L);
    entityBuilder.property("Chapter_text", 9).id(13, 3649084656274210871L);
    entityBuilder.property("last_chapter_time", 9).id(14, 1160403129730496560L);
    entityBuilder.property("down_chapters", 5).id(15, 825529452472452494L).flags(4);
    entityBuilder.property("download_time", 6).id(19, 1559107822308290311L).flags(4);
    entityBuilder.property("BookselfPosition", 5).id(16, 1182669776366868752L).flags(4);
    entityBuilder.property("token", 9).id(17, 2275414883057992043L);
    entityBuilder.property("is_new", 5).id(18, 8644233613347716393L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * BookChapter is entity id 5. Its declared properties use ids 1 to 20, but lastPropertyId
   * records 23 with its own uid, so a new property must start at 24. token (14) is declared after
   * ids 15 and 16.
   */
  private static void buildEntityBookChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookChapter");
    entityBuilder.id(5, 74726237365714623L).lastPropertyId(23, 5272793389060797949L);entityBuilder.flags(1);entityBuilder.property("chapter_id", 6).id(1, 1330188524239496228L).flags(129);
    entityBuilder.property("chapter_title", 9).id(2, 8824250698774648853L);
    entityBuilder.property("is_vip", 5).id(3, 6999856820048158787L).flags(4);
    entityBuilder.property("display_order", 5).id(4, 1305048472656964471L).flags(4);
    entityBuilder.property("is_preview", 5).id(5, 1977895762332683720L).flags(4);
    entityBuilder.property("is_read", 5).id(6, 1929591228915758658L).flags(4);
    entityBuilder.property("update_time", 9).id(7, 565494929850618166L);
    entityBuilder.property("next_chapter", 6).id(8, 2507705471564493933L).flags(4);
    entityBuilder.property("last_chapter", 6).id(9, 8917929572448671084L).flags(4);
    // book_id is a plain field without an index, unlike BookChapterVolume.book_id.
    entityBuilder.property("book_id", 6).id(10, 1219718314024621883L).flags(4);
    entityBuilder.property("chapteritem_begin", 6).id(11, 7153433296885869332L).flags(4);
    entityBuilder.property("chapter_path", 9).id(12, 8503325029798849574L);
    entityBuilder.property("chapter_price", 5).id(13, 9104704515676909409L).flags(4);
    entityBuilder.property("original_price", 5).id(15, 3070708135035693435L).flags(4);
    entityBuilder.property("vip_price", 5).id(16, 3945629161610456582L).flags(4);
    entityBuilder.property("token", 9).id(14, 759795752342217209L);
    entityBuilder.property("can_read", 5).id(17, 7481471540325316216L).flags(4);
    entityBuilder.property("audit_result", 9).id(18, 780505568264824560L);
    entityBuilder.property("volume_order", 5).id(19, 1557678399317274994L).flags(4);
    entityBuilder.property("chapterLength", 6).id(20, 8832068123778221838L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * Downoption is entity id 6. Its key is not book_id, so several rows can carry the same book_id.
   */
  private static void buildEntityDownoption(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Downoption");
    // "id" has only flag 1, so the store assigns keys instead of taking them from the app.
    entityBuilder.id(6, 3315761610951711015L).lastPropertyId(17, 1665427023079122806L);entityBuilder.flags(1);entityBuilder.property("id", 6).id(1, 679713861141627105L).flags(1);
    entityBuilder.property("label", 9).id(2, 3419357606587151617L);
    entityBuilder.property("tag", 9).id(3, 4858941901655805695L);
    entityBuilder.property("s_chapter", 6).id(4, 4769723703616406411L).flags(4);
    entityBuilder.property("down_num", 5).id(5, 5452271164318107288L).flags(4);
    entityBuilder.property("down_cunrrent_num", 5).id(6, 8585333911450224291L).flags(4);
    // file_name uses model index 2.
    entityBuilder.property("file_name", 9).id(7, 8157157334191446014L).flags(2048).indexId(2, 5014618199335688510L);
    entityBuilder.property("isdown", 1).id(8, 2124952113770689223L).flags(4);
    entityBuilder.property("book_id", 6).id(9, 5636658559459720730L).flags(4);
    entityBuilder.property("cover", 9).id(10, 103372001691823205L);
    entityBuilder.property("bookname", 9).id(11, 6668651948552529488L);
    entityBuilder.property("description", 9).id(12, 4986734012803767596L);
    entityBuilder.property("downoption_size", 9).id(13, 4460121907169694432L);
    entityBuilder.property("downoption_date", 9).id(14, 4519894210172000368L);
    entityBuilder.property("start_order", 5).id(15, 5188577181939810322L).flags(4);
    entityBuilder.property("end_order", 5).id(16, 7655962871429050528L).flags(4);
    entityBuilder.property("showHead", 1).id(17, 1665427023079122806L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * BookCommentStr is entity id 11, with just a book_id key and one text property. Book separately
   * keeps its own commentStr as property 19.
   */
  private static void buildEntityBookCommentStr(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookCommentStr");
    entityBuilder.id(11, 3823646359858537516L).lastPropertyId(2, 2419148135125272154L);entityBuilder.flags(1);entityBuilder.property("book_id", 6).id(1, 1809551013816942836L).flags(129);
    entityBuilder.property("commentStr", 9).id(2, 2419148135125272154L);
    entityBuilder.entityDone();
  }

  /**
   * Returns the builder without building the store, so the caller finishes setup. The twelve
   * registrations below pair one-to-one with the twelve buildEntity calls in getModel and follow
   * the same order.
   */
  public static BoxStoreBuilder builder() {
    // getModel runs on every call, producing a fresh model byte array each time.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(LocalBook_.__INSTANCE);
	builder.entity(ComicChapter_.__INSTANCE);
	builder.entity(BookCommentGift_.__INSTANCE);
	builder.entity(AudioChapter_.__INSTANCE);
	builder.entity(Book_.__INSTANCE);
	builder.entity(BookChapterAuthorSay_.__INSTANCE);
	builder.entity(BookChapterVolume_.__INSTANCE);
	builder.entity(AudioBook_.__INSTANCE);
	builder.entity(Comic_.__INSTANCE);
	builder.entity(BookChapter_.__INSTANCE);
	builder.entity(Downoption_.__INSTANCE);
	builder.entity(BookCommentStr_.__INSTANCE);
    return builder;
  }
}
