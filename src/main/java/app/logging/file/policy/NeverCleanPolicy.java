/*
 * Rotation check that answers false for any file, so nothing rotates.
 */
package app.logging.file.policy;

import java.io.File;

/**
 * <p>永不清理的日志策略</p>
 */
public class NeverCleanPolicy implements FileCleanPolicy {
  @Override
  public boolean shouldRotate(File logFile) {
    return false;
  }
}
