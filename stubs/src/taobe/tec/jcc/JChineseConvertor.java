// Stand-in for JChineseConvertor (taobe.tec.jcc), which no registry serves: hands the conversion
// to opencc4j's ZhConverterUtil.
package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class JChineseConvertor {

    private static volatile JChineseConvertor instance;

    private JChineseConvertor() {
    }

    /** Declares IOException like the library, whose dictionaries are read on first use. */
    public static JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            synchronized (JChineseConvertor.class) {
                if (instance == null) {
                    instance = new JChineseConvertor();
                }
            }
        }
        return instance;
    }

    /** Simplified to traditional Chinese. */
    public String s2t(String text) {
        return text == null ? null : ZhConverterUtil.toTraditional(text);
    }

    /** Traditional to simplified Chinese. */
    public String t2s(String text) {
        return text == null ? null : ZhConverterUtil.toSimple(text);
    }
}
