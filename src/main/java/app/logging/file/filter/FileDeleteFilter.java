package app.logging.file.filter;

import java.io.File;

/**
 * 文件移除过滤器
 */
public interface FileDeleteFilter {
  /**
   * 是否匹配，匹配后就会移除这个文件
   * @param file 文件
   * @return 返回true就是以移除，否则就不移除
   */
  boolean matches(File file);
}
