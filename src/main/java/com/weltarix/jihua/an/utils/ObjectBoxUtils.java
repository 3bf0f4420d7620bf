/*
 * Provides static helpers that read, write and delete comic, novel, audio, download-option and
 * local-book entities in an ObjectBox store held by the application object. Every method first
 * calls init to get the cached store and only works with it when it is non-null and not closed.
 * Otherwise a lookup returns a new empty list or null, and a save or delete does nothing. All
 * methods except getLocalBookShelfData catch their own exceptions, so callers get an empty or null
 * result rather than an error. Several save methods stamp the current user token onto entities
 * before writing them, and the novel and audio shelf queries filter on that same token.
 */
package com.weltarix.jihua.an.utils;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.MyObjectBox;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioBook_;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.AudioChapter_;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.BookChapterAuthorSay;
import com.weltarix.jihua.an.model.BookChapterVolume;
import com.weltarix.jihua.an.model.BookChapterVolume_;
import com.weltarix.jihua.an.model.BookChapter_;
import com.weltarix.jihua.an.model.BookCommentGift;
import com.weltarix.jihua.an.model.Book_;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.ComicChapter_;
import com.weltarix.jihua.an.model.Comic_;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.model.Downoption_;
import com.weltarix.jihua.an.ui.localshell.localapp.LocalBook;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObjectBoxUtils {
    /**
     * Builds the store lazily and caches it on the application, so later calls reuse the same
     * instance. If building fails, the exception is printed and null is returned, which is why
     * every caller checks for null.
     */
    public static BoxStore init() {
        BoxStore boxStore = null;
        try {
            boxStore = BWNApplication.applicationContext.getBoxStore();
            // Only a missing store triggers a build, and only the first build is stored on the
            // application. A store that already exists is returned even if it has been closed,
            // which is why every caller also checks isClosed.
            if (boxStore == null) {
                boxStore = MyObjectBox.builder().androidContext(BWNApplication.applicationContext).build();
                BWNApplication.applicationContext.setBoxStore(boxStore);
            }
        } catch (Exception e) {
            // Failures are only printed. The method then returns whatever boxStore holds, which is
            // null when getBoxStore or the builder threw.
            e.printStackTrace();
        }
        return boxStore;
    }
      /**
       * Removes the given entities from the box of aclass. Because the Box is raw and a List is
       * passed, the call resolves to Box.remove(Collection), which deletes each entity by its id.
       * Exceptions are swallowed without being printed.
       */
      public static <T> void deletALLeData(List<T> informatio ,Class aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box info = boxStore.boxFor(aclass);
                info.remove(informatio);
            }
        } catch (Exception e) {
        }
    }
     /**
      * Takes the entity as Object so that any entity type can be passed. With the raw Box, the
      * call resolves to the single-entity remove. Errors, including an entity the box cannot
      * handle, are swallowed without output.
      */
     public static <T> void deleteData(Object informatio,Class aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box info = boxStore.boxFor(aclass);
                info.remove(informatio);
            }
        } catch (Exception e) {
        }
    }
      /**
       * Clears every stored entity of the given class, whatever its token or parent id.
       */
      public static <T> void removeAllData(Class aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box info = boxStore.boxFor(aclass);
                info.removeAll();
            }
        } catch (Exception e) {
        }
    }
    /**
     * The raw box for aclass is assigned to Box<T> without a check, so the caller's T must match
     * aclass. An element of another type would fail only when the caller reads it. If there is no
     * store or the read throws, the result is a new empty ArrayList rather than null.
     */
    public static <T>  List  < T>   getAllData(Class aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<T> info = boxStore.boxFor(aclass);
                return info.getAll();
            }
        } catch (Exception e) {
        }
        return new ArrayList<T>();
    }


    ///////////////////////////////////漫画////////////////////////////////////

    public static void removeAllComicChapterData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<ComicChapter> info = boxStore.boxFor(ComicChapter.class);
                info.remove(getComicChapterItemfData(id));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 查找漫画章节列表
     */
    public static List<ComicChapter> getComicChapterItemfData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<ComicChapter> sectionbox = boxStore.boxFor(ComicChapter.class);
                return sectionbox.query().equal(ComicChapter_.comic_id, id).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * 查找所有收藏的漫画书籍
     */
    public static List<Comic> getComicShelfData() {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Comic> comicBox = boxStore.boxFor(Comic.class);
                // Matches only is_collect equal to 1 and applies no token condition, unlike
                // getBookShelfData and getAudioShelfData. Collected comics from every token are
                // therefore returned.
                return comicBox.query().equal(Comic_.is_collect, 1).build().find();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    /**
     * 查找要下载的漫画章节
     */
    public static List<ComicChapter> getcomicDownOptionList(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<ComicChapter> sectionbox = boxStore.boxFor(ComicChapter.class);
                // Keeps only chapters of this comic whose ISDown flag equals 1. For example, a
                // chapter with ISDown 0 or 2 is excluded. getDownComicChapterList runs the
                // identical query.
                return sectionbox.query().equal(ComicChapter_.comic_id, id).equal(ComicChapter_.ISDown, 1).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * The current token is written into each comic before the store is checked. The passed objects
     * are therefore changed even when nothing is saved.
     */
    public static void addListComic(List<Comic> data,Class<Comic> aclass) {
        try {
            BoxStore boxStore = init();
            for (Comic comic : data) {
                comic.token = UserUtils.getToken(BWNApplication.applicationContext);
            }
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Comic> bookInfoEntityBox = boxStore.boxFor(aclass);
                // Box.put with a list writes all comics in one transaction, inserting new ids and
                // replacing existing ones.
                bookInfoEntityBox.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike addListComic, this overload sets no token, so the comic keeps whatever token it
     * already carries.
     */
    public static void addData(Comic informatio ,Class<Comic> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Comic> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static Comic getComic(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Comic> comicBox = boxStore.boxFor(Comic.class);
                // Box.get returns null when no comic has this id, so null can mean either a
                // missing row or no usable store.
                return comicBox.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存漫画章节列表，保留已存章节的图片信息
     */
    public static void addComicList(List<ComicChapter> data,Class<ComicChapter> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                for (ComicChapter comicChapter : data) {
                    // chapter_id is passed to getComicChapter, which reads by entity id. The saved
                    // ImagesText is found only when chapter_id is also the stored entity id.
                    ComicChapter storedChapter = getComicChapter(comicChapter.chapter_id);

                    // The stored ImagesText replaces the incoming value whenever the stored one is
                    // non-null, even if the incoming chapter has its own text. For example, a
                    // refreshed list whose chapters carry null ImagesText keeps the images already
                    // saved. A stored chapter with null ImagesText leaves the incoming value as it
                    // is.
                    if (storedChapter != null && storedChapter.ImagesText != null) {
                        comicChapter.ImagesText = storedChapter.ImagesText;
                    }
                }
                // All lookups finish before the single batch put, so the merged values are what
                // get written.
                Box<ComicChapter> chapterBox = boxStore.boxFor(aclass);
                chapterBox.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存漫画章节，保留已存章节的图片信息
     */
    public static void addData(ComicChapter data,Class<ComicChapter> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                // Applies the same merge rule as addComicList to a single chapter, again using
                // chapter_id as the lookup id.
                ComicChapter storedChapter = getComicChapter(data.chapter_id);

                if (storedChapter != null && storedChapter.ImagesText != null) {
                    data.ImagesText = storedChapter.ImagesText;
                }
                Box<ComicChapter> chapterBox = boxStore.boxFor(aclass);
                chapterBox.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据ID查找漫画章节
     */
    public static ComicChapter getComicChapter(long id) {

        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<ComicChapter> chapterBox = boxStore.boxFor(ComicChapter.class);
                // Returns null for an unknown id, and both comic chapter save methods rely on that
                // to skip the merge.
                return chapterBox.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /////////////////////////////////////漫画////////////////////////////////////
    /////////////////////////////////////////////////////////////小说////////////////////////////////

    public static List<Comic> getYetDownComicList() {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                // Selects comics whose down_chapters is any value other than 0. For example, 3 or
                // -1 qualifies and 0 does not. No token condition is applied.
                return boxStore.boxFor(Comic.class).query().notEqual(Comic_.down_chapters, 0).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static void removeAllBookChapterData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> info = boxStore.boxFor(BookChapter.class);
                // Removes only chapters with this book_id. Volumes and Downoption rows for the
                // same book are left in place.
                info.remove(getBookChapterItemfData(id));
            }
        } catch (Exception e) {
        }
    }


    /**
     * 查找小说目录列表
     */
    public static List<BookChapterVolume> getBookChapterVolumeData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapterVolume> sectionbox = boxStore.boxFor(BookChapterVolume.class);
                return sectionbox.query().equal(BookChapterVolume_.book_id, id).build().find();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * 查找小说章节列表
     */
    public static List<BookChapter> getBookChapterItemfData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> sectionbox = boxStore.boxFor(BookChapter.class);
                return sectionbox.query().equal(BookChapter_.book_id, id).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    /**
     * Runs the same book_id query as getBookChapterItemfData and returns an empty list on failure.
     */
    public static List<BookChapter> getBookChapterData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> sectionbox = boxStore.boxFor(BookChapter.class);
                return sectionbox.query().equal(BookChapter_.book_id, id).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static BookChapter getBookChapterFirstData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> sectionbox = boxStore.boxFor(BookChapter.class);
                // findFirst returns the first result of the book_id query, or null when the book
                // has no stored chapters. No sort is set, so this query does not decide which
                // chapter counts as first.
                return sectionbox.query().equal(BookChapter_.book_id, id).build().findFirst();
            }
        } catch (Exception e) {
        }
        return null;
    }


    public static List<Book> getBookShelfData() {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                // Requires is_collect equal to 1 and a case-sensitive exact match of token against
                // the current user's token. Books saved under another token, or saved by a method
                // that sets no token, do not appear.
                return boxStore.boxFor(Book.class).query().equal(Book_.is_collect, 1).equal(Book_.token, UserUtils.getToken(BWNApplication.applicationContext), QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }


    /**
     * Volumes are written as given, with no token stamping.
     */
    public static void addBookVolumeList(List<BookChapterVolume> data,Class<BookChapterVolume> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapterVolume> info = boxStore.boxFor(aclass);
                info.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike addData for a single BookChapter, these chapters are put without setting the token.
     */
    public static void addBookList(List<BookChapter> data,Class<BookChapter> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> info = boxStore.boxFor(aclass);
                info.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the current token on each book before the store check. This is the value
     * getBookShelfData later matches, and the list is changed even when nothing is saved.
     */
    public static void addListBook(List<Book> data,Class<Book> aclass) {
        try {
            BoxStore boxStore = init();
            for (Book book : data) {
                book.token = UserUtils.getToken(BWNApplication.applicationContext);
            }
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Book> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void addData(Book informatio ,Class<Book> aclass) {
        try {
            BoxStore boxStore = init();
            // The book is dereferenced before the store check, so a null argument throws
            // NullPointerException, which the catch prints.
            informatio.token = UserUtils.getToken(BWNApplication.applicationContext);
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Book> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saved as given. Gift entries carry no token assignment here.
     */
    public static void addData(BookCommentGift informatio ,Class<BookCommentGift> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookCommentGift> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Saved as given, with no token assignment.
     */
    public static void addData(BookChapterAuthorSay informatio ,Class<BookChapterAuthorSay> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapterAuthorSay> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the token and then puts the chapter. There is no ImagesText-style merge as there is for
     * comic chapters, so any stored fields are replaced by the incoming ones.
     */
    public static void addData(BookChapter informatio ,Class<BookChapter> aclass) {
        try {
            BoxStore boxStore = init();
            informatio.token = UserUtils.getToken(BWNApplication.applicationContext);
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Book getBook(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Book> bookBox = boxStore.boxFor(Book.class);
                return bookBox.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an unknown id, a missing store or a failed read. Only the last case is
     * printed.
     */
    public static BookCommentGift getBookCommentGift(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookCommentGift> giftBox = boxStore.boxFor(BookCommentGift.class);
                return giftBox.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike getBook, a failure here returns null without printing anything.
     */
    public static BookChapter getBookChapter(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapter> chapterBox = boxStore.boxFor(BookChapter.class);
                return chapterBox.get(id);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static BookChapterAuthorSay getBookChapterAuthorSay(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<BookChapterAuthorSay> authorSayBox = boxStore.boxFor(BookChapterAuthorSay.class);
                return authorSayBox.get(id);
            }
        } catch (Exception e) {
        }
        return null;
    }
      /**
       * Uses the same nonzero down_chapters rule as getYetDownComicList, with no token condition.
       */
      public static List<Book> getYetDownBookList() {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Book> bookBox = boxStore.boxFor(Book.class);
                return bookBox.query().notEqual(Book_.down_chapters, 0).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    /////////////////////////////////////////////////////////////小说////////////////////////////////
//////////////////////////////////////////////听书/////////////////////////////////////////////
   public static List<AudioBook> getYetDownAudioList() {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioBook> audioBookBox = boxStore.boxFor(AudioBook.class);
                // Uses the same nonzero down_chapters rule as the comic and book variants.
                return audioBookBox.query().notEqual(AudioBook_.down_chapters, 0).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static void addData( AudioBook informatio,Class<AudioBook> aclass ) {
        try {
            BoxStore boxStore = init();
            // The token is set before the store check, so a null audio book throws, and the catch
            // prints it.
            informatio.token = UserUtils.getToken(BWNApplication.applicationContext);
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioBook> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void addData(AudioChapter informatio ,Class<AudioChapter> aclass) {
        try {
            BoxStore boxStore = init();
            // Stamps the token on a single audio chapter. addAudioBookList does not do this for
            // chapters saved in bulk.
            informatio.token = UserUtils.getToken(BWNApplication.applicationContext);
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void addListAudioBook(List<AudioBook> data,Class<AudioBook> aclass) {
        try {
            BoxStore boxStore = init();
            // Each audio book gets the current token, which getAudioShelfData later filters on.
            for (AudioBook book : data) {
                book.token = UserUtils.getToken(BWNApplication.applicationContext);
            }
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioBook> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores AudioChapter entities as given in one batch, without token stamping.
     */
    public static void addAudioBookList(List<AudioChapter> data,Class<AudioChapter> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> info = boxStore.boxFor(aclass);
                info.put(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
      public static void removeAllAudioChapterData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> info = boxStore.boxFor(AudioChapter.class);
                // Removes every chapter whose audio_id equals id, using the list from
                // getAudioChapterItemfData.
                info.remove(getAudioChapterItemfData(id));
            }
        } catch (Exception e) {
        }
    }
    /**
     * 查找所有收藏的音频书籍
     */
    public static Collection <?extends AudioBook> getAudioShelfData() {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioBook> audioBookBox = boxStore.boxFor(AudioBook.class);
                // Uses the same collected-and-current-token filter as getBookShelfData. The result
                // is a List at runtime, returned under a Collection type.
                return audioBookBox.query().equal(AudioBook_.is_collect, 1).equal(AudioBook_.token, UserUtils.getToken(BWNApplication.applicationContext), QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }




    /**
     * 查找音频章节列表
     */
    public static List<AudioChapter> getAudioChapterItemfData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> sectionbox = boxStore.boxFor(AudioChapter.class);
                return sectionbox.query().equal(AudioChapter_.audio_id, id).build().find();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 查找要下载的音频章节
     */
    public static List<AudioChapter> getAudioDownOptionList(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> sectionbox = boxStore.boxFor(AudioChapter.class);

                // Keeps chapters of this audio book whose ISDown equals 1. getDownAudioChapterList
                // narrows this further by also requiring content to be non-null.
                return sectionbox.query().equal(AudioChapter_.audio_id, id).equal(AudioChapter_.ISDown, 1).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public static AudioChapter getAudioChapter(long id) {

        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> chapterBox = boxStore.boxFor(AudioChapter.class);
                return chapterBox.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static AudioBook getAudioBook(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioBook> audioBookBox = boxStore.boxFor(AudioBook.class);
                return audioBookBox.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    ///////////////////////////////////////////////////////听书/////////////////////////////////////////
    //////////////////////////////////////////////////////下载/////////////////////////////////

    public static List<Downoption> getAllDownoptionsOfDown() {

        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Downoption> downoptionBox = boxStore.boxFor(Downoption.class);
                // Downoption.isdown is a boolean property, compared with true, while chapter
                // ISDown flags are compared with 1.
                return downoptionBox.query().equal(Downoption_.isdown, true).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static List<Downoption> getDownoptionsfData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Downoption> sectionbox = boxStore.boxFor(Downoption.class);
                // Returns every download option for this book_id, whatever its isdown state.
                return sectionbox.query().equal(Downoption_.book_id, id).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static List<Downoption> getDownoptionsOfDownData(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Downoption> sectionbox = boxStore.boxFor(Downoption.class);
                // Combines the book_id match with isdown true, which is the per-book subset of
                // getAllDownoptionsOfDown.
                return sectionbox.query().equal(Downoption_.book_id, id).equal(Downoption_.isdown, true).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static void addData(Downoption informatio ,Class<Downoption> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Downoption> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Downoption getDownoption(String filemName) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<Downoption> downoptionBox = boxStore.boxFor(Downoption.class);
                // The file_name match is exact and case-sensitive. For example, a row with name
                // A.txt does not match a.txt.
                List<Downoption> found = downoptionBox.query().equal(Downoption_.file_name, filemName, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();
                // When several rows share a name, only the first result is returned. Null comes
                // back when nothing matches or the store is unavailable.
                if (found != null && !found.isEmpty()) {
                    return found.get(0);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void deleteDownoption(String name) {

        try {
            // When no row matches, getDownoption returns null and that null is passed to
            // deleteData. Any exception from removing it is absorbed there or by this catch.
            deleteData(getDownoption(name), Downoption.class);
        } catch (Exception e) {
        }

    }

    //////////////////////////////////////////////////////下载/////////////////////////////////
    /**
     * 保存本地书籍
     */
    public static void addData(LocalBook informatio ,Class<LocalBook> aclass) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<LocalBook> bookInfoEntityBox = boxStore.boxFor(aclass);
                bookInfoEntityBox.put(informatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static List<LocalBook> getLocalBookShelfData() {
        // This is the only method with no try block, so an exception from init's result, boxFor or
        // find reaches the caller.
        BoxStore boxStore = init();
        if (boxStore != null && !boxStore.isClosed()) {
            Box<LocalBook> localBookBox = boxStore.boxFor(LocalBook.class);
            // A query with no conditions returns every LocalBook, with no token or collect filter.
            return localBookBox.query().build().find();
        }
        return new ArrayList<>();
    }

     public static List<ComicChapter> getDownComicChapterList(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<ComicChapter> chapterBox = boxStore.boxFor(ComicChapter.class);
                // Runs the same comic_id and ISDown equal to 1 query as getcomicDownOptionList.
                return chapterBox.query().equal(ComicChapter_.comic_id, id).equal(ComicChapter_.ISDown, 1).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
    public static List<AudioChapter> getDownAudioChapterList(long id) {
        try {
            BoxStore boxStore = init();
            if (boxStore != null && !boxStore.isClosed()) {
                Box<AudioChapter> chapterBox = boxStore.boxFor(AudioChapter.class);
                // Besides audio_id and ISDown equal to 1, the query requires content to be
                // non-null. For example, a chapter flagged as downloaded but with no content is
                // left out.
                return chapterBox.query().equal(AudioChapter_.audio_id, id).equal(AudioChapter_.ISDown, 1)
                        .notNull(AudioChapter_.content).build().find();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();


    }


}
