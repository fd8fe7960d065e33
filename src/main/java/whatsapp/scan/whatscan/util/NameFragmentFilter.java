/*
 * Filters file names by accepting a name only when its lowercase form contains one fixed fragment
 * and does not contain another; INSTANCE holds no state.
 */
package whatsapp.scan.whatscan.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 文件名过滤器
 * 文件名（忽略大小写）包含指定片段且不包含排除片段时通过。
 */
public final class NameFragmentFilter implements FilenameFilter {

    public static final NameFragmentFilter INSTANCE = new NameFragmentFilter();

    @Override
    public final boolean accept(File file, String name) {
        return name.toLowerCase().contains(androidx.window.layout.d_2.q("BGURditldw==", "NNssBf7H")) &&
                !name.toLowerCase().contains(androidx.window.layout.d_2.q("MXUAZXI=", "fdAnaodc"));
    }
}
