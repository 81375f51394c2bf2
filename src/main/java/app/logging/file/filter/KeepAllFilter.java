package app.logging.file.filter;

import java.io.File;

/**
 * As the delete filter, nothing is removed when files switch.
 */
public class KeepAllFilter implements FileDeleteFilter {

  /**
   * 任何的文件不会被移除
   * @param file 文件
   * @return 返回false
   */
  @Override
  public boolean matches(File file) {
    return false;
  }
}
