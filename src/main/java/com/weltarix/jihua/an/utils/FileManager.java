/*
 * Static helpers that build paths under one app storage root and copy, move, read, write and
 * delete files there. getSDCardRoot is the base for most paths, and the getters append subfolders
 * such as image/comic/, audio/down/ and Imgs/ to it. migrateData moves the older root at the top
 * of external storage into the current root through moveData. moveData chooses Files.move,
 * renameTo or the recursive copyDir/copyFile pair. The text helpers pair up by folder:
 * writeToXML/readFromXML use comic/down and the audio versions use audio/down.
 */
package com.weltarix.jihua.an.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UIUtil;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.model.AudioChapterItem;
import com.weltarix.jihua.an.model.BaseComicImage;
import com.weltarix.jihua.an.ui.utils.MyToast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

public class FileManager {

    public static String FILEROOT;
    public static final String TAG = "FileManager";

    /**
     * Copies oldFile to newFile in 1 KB chunks and replaces any existing target; errors are only
     * printed, so the caller gets no result to check.
     */
    public static void GlideCopy(File oldFile, File newFile) {
        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            in = new FileInputStream(oldFile);
            out = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException iox) {
                iox.printStackTrace();
            }
        }
    }

    /**
     * Recursively mirrors oldDir into newDir and creates directories as needed. It stops at the
     * first entry that fails and returns false, and entries copied before that stay in place.
     * Because copyFile skips targets that already exist, running it again after a partial copy
     * only fills in the missing files.
     */
    public static boolean copyDir(File oldDir, File newDir) {
        if (!oldDir.exists()) {
            return false;
        }
        if (!newDir.exists()) {
            newDir.mkdirs();
        }

        // listFiles gives null for a path that is not a readable directory; nothing is copied
        // then, and the result is still true.
        File files[] = oldDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    if (!copyDir(files[i], new File(newDir.getPath() + "/" + files[i].getName()))) {
                        return false;
                    }
                } else {
                    if (!copyFile(files[i], new File(newDir.getPath() + "/" + files[i].getName()))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean copyFile(File oldFile, File newFile){
        // An existing target counts as success without its contents being compared, so neither
        // copyFile nor copyDir ever overwrites.
        if(newFile.exists()) {
            return true;
        }

        try (InputStream is = new FileInputStream(oldFile);
             OutputStream os = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Pumps is into os with an 8 KB buffer and closes both streams after a full copy, so the
     * caller must not use either stream afterwards.
     */
    public static boolean copyFileStream(InputStream is, OutputStream os){
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            is.close();
            os.close();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    public static void createDirectory(String pathName) {
        File file = new File(pathName);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Writes mText only when the file does not exist yet; an existing file is returned unchanged.
     * Parent directories are created first, and mkdirs returns false when they already exist,
     * which is only logged. An IOException is logged and not rethrown, so the caller always gets
     * the File back.
     */
    public static final File createFile(String filename, byte[] mText) {
        File file = new File(filename);
        if (file.exists()) {
            return file;
        }
        FileOutputStream outfile = null;
        boolean ismkdirs=file.getParentFile().mkdirs();
        try {
            MyToast.Log("HTTP1-",file.getAbsolutePath()+"    "+file.exists()+"  "+ismkdirs);
            file.createNewFile();

            MyToast.Log("HTTP1",""+file.exists());
            outfile = new FileOutputStream(file);
            outfile.write(mText);
            MyToast.Log("HTTP1","222");
        } catch (IOException e) {
            MyToast.Log("HTTP1","11111");
        } finally {
            try {
                if (outfile != null) outfile.close();
            } catch (IOException e) {
            }

        }
        return file;

    }

    public static final void createPath(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * Post-order recursive delete that stops at the first child it cannot remove and returns
     * false, leaving the remaining entries.
     */
    private static boolean deleteDir(File dir) {
        if (!dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Unlike deleteDir, this keeps going when a child fails and reports only whether the top-level
     * entry was deleted. A directory that still holds anything makes the final delete return
     * false. An existing path that is neither a file nor a directory returns true.
     */
    public static final boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists() == false) {
            return false;
        } else {
            if (file.isFile()) {
                return file.delete();
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        deleteFile(f.getPath());
                    }
                }
                return file.delete();
            } else return true;
        }
    }

    public static final  String getAPP(){
        return getSDCardRoot()+"app/";
    }

    public static final String getAudioSDCardRoot() {
        return getSDCardRoot() + "audio/down/";
    }

    public static String getFilePath() {
        return UIUtil.getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Returns 0 for a missing path, for a directory, or when opening the file fails.
     */
    public static long getFileSize(File f){
        long size = 0;
        FileChannel fc = null;
        try {
            if (f.exists() && f.isFile())
            {
                f.getName();
                FileInputStream fis = new FileInputStream(f);
                fc = fis.getChannel();
                // read the size before the channel is closed
                size = fc.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fc != null){
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Only getImgs creates its folder; the HeadImgs subfolder is not created here.
     */
    public static final String getHeadImgs(){
        return getImgs()+"HeadImgs/";
    }

    /**
     * Creates the Imgs folder on every call as a side effect, so the callers below can rely on it
     * existing.
     */
    public static final String getImgs(){
        String s=getSDCardRoot()+"Imgs/";
        File file=new File(s);
        if(!file.exists()){
            file.mkdirs();
        }
        return s;
    }

    /**
     * Breadth-first walk that uses lstFile as a FIFO queue of directories still to scan and
     * collects the absolute paths of regular files only. Example: a path holding a.txt and
     * sub/b.txt yields a.txt first and sub/b.txt after sub is dequeued. Directories that cannot be
     * listed are skipped.
     */
    public static ArrayList<String> getListFiles(String path) {
        ArrayList<String> lstFile = new ArrayList<>();
        ArrayList<String> results = new ArrayList<String>();
        lstFile.add(path);
        while (lstFile.size() > 0) {
            File[] files = new File(lstFile.get(0)).listFiles();
            lstFile.remove(0);
            if (files != null) {
                for (File f : files) {
                    String pathName = f.getAbsolutePath();
                    if (f.isDirectory()) {
                        lstFile.add(pathName);
                    } else {
                        results.add(pathName);
                    }
                }
            }
        }
        return results;
    }

    /**
     * Layout is audio/down/<audio_id>/<chapter_id>/<chapter_id>.mp3; audio_id 7 and chapter_id 12
     * give <root>audio/down/7/12/12.mp3.
     */
    public static File getLocalAudioFile(AudioChapterItem item) {
        String path = getAudioSDCardRoot();
        path = path.concat(item.audio_id + "/");
        path = path.concat(item.chapter_id + "/");
        String name = item.chapter_id + ".mp3";
        return new File(path.concat(name));
    }

    public static File getLocalComicImageFile(BaseComicImage item) {
        String path = getManhuaSDCardRoot();
        path = path.concat(item.comic_id + "/");
        path = path.concat(item.chapter_id + "/");
        String end = "";
        // The extension is found anywhere in the image URL, so "a/12.png?v=1" with image_id 5
        // gives .../5.png. An image with none of the three extensions yields null.
        if (item.image.contains(".jpg"))
            end = item.image_id + ".jpg";
        else if (item.image.contains(".jpeg"))
            end = item.image_id + ".jpeg";
        else if (item.image.contains(".png"))
            end = item.image_id + ".png";
        if (end.equals(""))
            return null;
        return new File(path.concat(end));
    }

    public static final String getManhuaSDCardRoot() {
        return getSDCardRoot() + "image/comic/";
    }

    /**
     * Resolves to a leduzhuishu/ folder in the app's external files directory, with a trailing
     * slash, and creates it on every call. When external storage is not mounted it returns "", so
     * paths built on it become relative.
     */
    public static final String getSDCardRoot() {
        String root = "";
        if (isSDCardExists()) {
            root = UIUtil.getContext().getExternalFilesDir(null).toString()+ "/leduzhuishu/";
            File path = new File(root);
            if (!path.exists()) {
                path.mkdirs();
            }
            // If the folder still does not exist after mkdirs, the internal files directory itself
            // is used, without the leduzhuishu subfolder.
            if (!path.exists()) {
                return getFilePath() + "/";
            }
        }
        return root;
    }

    /**
     * Names the file url + ".jpg" under Imgs/imgs/, using the URL string verbatim; a null url
     * gives a millisecond timestamp name instead.
     */
    public static final File getSquareBigImgs(String url){
        File file=new File(getImgs() + "imgs/");
        if(!file.exists()){
            file.mkdirs();
        }
        if(url==null){
            return new File(file,System.currentTimeMillis()+".jpg" );
        }else {
            return new File(file,url+".jpg" );
        }
    }

    /**
     * Same naming as getSquareBigImgs, still with a .jpg extension, but under Imgs/Videos/, which
     * is a different folder from the one getVideos returns.
     */
    public static final File getVideo(String url){
        File file=new File(getImgs() + "Videos/");
        if(!file.exists()){
            file.mkdirs();
        }
        if(url==null){
            return new File(file,System.currentTimeMillis()+".jpg" );
        }else {
            return new File(file,url+".jpg" );
        }
    }

    public static final String getVideos(){
        return getSDCardRoot()+"videos/";
    }

    /**
     * FILEROOT stays null until this runs.
     */
    public static final void initialize(Context c) {
        FILEROOT = c.getFilesDir().getPath() + "/";
    }

    public static boolean isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    public static final boolean isSDCardExists() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将app下原先缓存路径下的各种文件迁移至新的缓存路径下
     */
    public static void migrateData() {
        // migrate_status is stored and the old folder deleted only when moveData reports success.
        // Any exception, including failures in the root lookup, is logged instead of thrown.
        try {
            File oldDir = new File(Environment.getExternalStorageDirectory().toString() + "/leduzhuishu/");
            File newDir = new File(FileManager.getSDCardRoot());

            if (oldDir.exists()) {
                if(moveData(oldDir, newDir)) {
                    MyToast.Log("=== migrate data success!");
                    ShareUitls.putBoolean(BWNApplication.applicationContext, "migrate_status", true);
                    MyToast.Log("=== delete old data "+deleteFile(oldDir.getPath()));
                }
            } else {
                MyToast.Log("=== old dir '" + oldDir.getPath() + "' not exits, no need to migrate!");
            }
        } catch (Exception e) {
            MyToast.Log("=== migrate data failed! " + e);
        }
    }

    /**
     * When newDir already exists, the old data is merged in with copyDir, which keeps files
     * already present and leaves the source in place. Otherwise, on API 26 and up, Files.move is
     * tried, with copyDir as the fallback when it throws. Below API 26, renameTo is used with no
     * fallback. The elapsed time is logged either way.
     */
    public static boolean moveData(File oldDir, File newDir) {
        boolean flag=false;
        long time = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path oldPathDir = oldDir.toPath();
            Path newPathDir = newDir.toPath();
            if (newDir.exists()){
                flag=copyDir(oldDir, newDir);
                MyToast.Log(TAG,"=== moveData use copyDir");
            }else {
                try {
                    Files.move(oldPathDir, newPathDir);
                    flag=true;
                    MyToast.Log(TAG, "=== moveData use Files.move");
                } catch (IOException e) {
                    MyToast.Log(TAG, "=== e: " + e);
                    flag=copyDir(oldDir, newDir);
                    MyToast.Log(TAG, "=== moveData move fail, use copyDir");
                }
            }
        } else {
            if (newDir.exists()){
                flag=copyDir(oldDir, newDir);
                MyToast.Log(TAG,"=== moveData use copyDir");
            }else{
                flag=oldDir.renameTo(newDir);
                MyToast.Log(TAG,"=== moveData rename To result"+flag);
            }
        }
        time = System.currentTimeMillis() - time;
        MyToast.Log(TAG, "=== moveData take time " + time + " ms"
                + " from " + oldDir.getAbsolutePath() + " to " + newDir.getAbsolutePath());
        return flag;
    }

    /**
     * 从文件中读取数据
     */
    public static String readAudioFromXML(String ReviseName) {
        // Reads what writeAudioToXML stored. Lines are joined without separators, a missing file
        // gives "", and a read error gives null.
        FileInputStream mFis;
        String sdPath = FileManager.getSDCardRoot() + "audio/down/" + ReviseName + ".txt";
        StringBuilder result = new StringBuilder();
        File sdFile = new File(sdPath);//读取的文件
        if (sdFile.exists()) {
            try {
                mFis = new FileInputStream(sdFile);//创建文件输入流
                //为了下面的readLine()方法，创建输入流对象
                try (BufferedReader br = new BufferedReader(new InputStreamReader(mFis))) {
                    String temp = null;
                    while ((temp = br.readLine()) != null) {
                        result.append(temp);  //读取的信息存储到StringBuilder对象中
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return result.toString();
    }

    /**
     * Returns null when the file is missing or opening fails. The buffer is sized from available()
     * and filled by a single read call.
     */
    public static final byte[] readFile(String filename) {
        byte[] buffer = null;
        FileInputStream _inputSteam = null;
        try {
            File file = new File(filename);
            if (file.exists()) {
                _inputSteam = new FileInputStream(file);
                buffer = new byte[_inputSteam.available()];
                _inputSteam.read(buffer);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (_inputSteam != null)
                    _inputSteam.close();
            } catch (IOException e) {
            }
        }
        return buffer;
    }

    /**
     * 从文件中读取数据
     */
    public static String readFromXML(String ReviseName) {
        // Comic counterpart of readAudioFromXML: reads comic/down/<name>.txt with the same joining
        // and the same "" versus null results.
        FileInputStream mFis;
        String sdPath = FileManager.getSDCardRoot() + "comic/down/" + ReviseName + ".txt";
        StringBuilder result = new StringBuilder();
        File sdFile = new File(sdPath);//读取的文件
        if (sdFile.exists()) {
            try {
                mFis = new FileInputStream(sdFile);//创建文件输入流

                //为了下面的readLine()方法，创建输入流对象
                try (BufferedReader br = new BufferedReader(new InputStreamReader(mFis))) {
                    String temp = null;
                    while ((temp = br.readLine()) != null) {
                        result.append(temp);  //读取的信息存储到StringBuilder对象中
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return result.toString();
    }

    /**
     * 存储方法
     */
    public static final void saveFile(String path, byte[] text) {
        // A path ending in "/" only creates that directory and ignores text; any other path goes
        // to createFile, which keeps an existing file unchanged.
        if (path == null || path.equals("")) return;
        if (text == null) return;
        if (path.endsWith("/")) {
            createPath(path);
        } else {
            createFile(path, text);
        }
    }

    /**
     * Each line is prefixed with the system line separator, so the lines "a" and "b" become
     * "\na\nb" on Android. Errors are printed and the text read so far is returned.
     */
    public static String txt2String(File file) {
        StringBuilder result = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {//构造一个BufferedReader类来读取文件
            String s = null;
            while ((s = br.readLine()) != null) {//使用readLine方法，一次读一行
                result.append(System.lineSeparator() + s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 将数据写入到文件中
     */
    public static boolean writeAudioToXML(String ReviseName, String ReviseInfo) {
        // Truncates or creates audio/down/<name>.txt and writes ReviseInfo in the default charset.
        // The result of createNewFile is ignored because FileOutputStream creates or truncates the
        // file anyway. Line breaks in ReviseInfo do not survive a round trip through
        // readAudioFromXML.
        String sdPath = FileManager.getSDCardRoot() + "audio/down";
        FileManager.createDirectory(sdPath);
        File sdFile = new File(sdPath + "/" + ReviseName + ".txt");
        try {
            sdFile.createNewFile();
            FileOutputStream os = new FileOutputStream(sdFile);
            try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os))) {
                bw.write(ReviseInfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Comic counterpart of writeAudioToXML, writing to comic/down for readFromXML.
     */
    public static boolean writeToXML(String ReviseName, String ReviseInfo) {
        String sdPath = FileManager.getSDCardRoot() + "comic/down";
        FileManager.createDirectory(sdPath);
        File sdFile = new File(sdPath + "/" + ReviseName + ".txt");
        try {
            sdFile.createNewFile();
            FileOutputStream os = new FileOutputStream(sdFile);
            try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os))) {
                bw.write(ReviseInfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
