/*
 * Asks for rotation once the file's length exceeds maxBytes; a file exactly at the limit is kept.
 */
package app.logging.file.policy;

import java.io.File;

@Deprecated
public class SizeLimitCleanPolicy implements FileCleanPolicy {
  
  private long maxBytes;
  
  public SizeLimitCleanPolicy(long maxBytes) {
    this.maxBytes = maxBytes;
  }
  
  @Override
  public boolean shouldRotate(File logFile) {
    return logFile.length() > maxBytes;
  }
}
