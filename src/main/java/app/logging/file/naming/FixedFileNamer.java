/*
 * Gives every log file the name passed to the constructor, whatever the level and time, and
 * reports it as unchangeable, so FileLogPrinter asks for it again only when no file is open.
 */
package app.logging.file.naming;

/**
 * 固定文件名策略
 */
public class FixedFileNamer implements LogFileNamer {
  private final String fileName;
  public FixedFileNamer(String fileName) {
    this.fileName = fileName;
  }
  
  @Override
  public String generateFileName(int level, long timestamp) {
    return fileName;
  }

  /**
   * 不会更新文件名称
   *
   * @return 返回false
   */
  @Override
  public boolean isFileNameChangeable() {
    return false;
  }
}
