/*
 * Represents a crash report stored as a directory of files, reporting type NATIVE and having no
 * headers, metadata file or user id.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public class NativeCrashReport implements CrashReport {
            public final File directory;

            public NativeCrashReport(final File directory) {
                        super();
                              this.directory = directory;
                        }

            @Override
            public String getFileName() {
                        return this.directory.getName();
                  }

            @Override
            public File[] listReportFiles() {
                        // Per File.listFiles, this returns null when the directory is absent or
                        // cannot be read.
                        return this.directory.listFiles();
                  }

            @Override
            public CrashReport.Type getType() {
                        return CrashReport.Type.NATIVE;
                  }

            @Override
            public void remove() {
                        final File[] files = this.listReportFiles();
                        for (final File file : files != null ? files : new File[0]) {
                                          Logger.getLogger().log("Removing native report file at " + file.getPath());
                                                file.delete();
                                          }
                              Logger.getLogger().log("Removing native report directory at " + this.directory);
                        this.directory.delete();
                  }

            @Override
            public Map<String, String> getHeaders() {
                        return null;
                  }

            @Override
            public File getMetadataFile() {
                        return null;
                  }

            @Override
            public String getUserId() {
                        return null;
                  }
            }
