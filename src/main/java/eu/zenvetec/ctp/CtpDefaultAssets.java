/*
 * Creates the app's standard ccv folders under the files directory when constructed, then copies
 * the named top-level asset folders there through RecursiveAssetExtractor. Failures in both steps
 * are logged, not thrown.
 */
package eu.zenvetec.ctp;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CtpDefaultAssets
{
  private final Context appContext;

  private final Logger logger;

  public CtpDefaultAssets(Context appContext)
  {
    this.appContext = appContext;
    logger = LoggerFactory.getLogger(CtpDefaultAssets.class);

    // create necessary folders if they don't exist
    createDefaultFoldersIfNotExist();
  }

  private void createDefaultFoldersIfNotExist()
  {
    // Each folder is created with mkdirs, so missing parents are made too; an existing folder is
    // left untouched.
    final String[] defaultFolders = {"ccv/app", "ccv/common", "ccv/dm", "ccv/download", "ccv/lib",
        "ccv/scm"};
    for (String d : defaultFolders)
    {
      File aDir = new File(appContext.getFilesDir(), d);
      if (!aDir.exists())
      {
        logger.info("Directory '{}' does not exist. Creating it now!", aDir.getAbsolutePath());
        if (!aDir.mkdirs())
        {
          logger.error("Failed to create directory");
        }
      }
      else
      {
        logger.debug("Directory '{}' already exists", aDir.getAbsolutePath());
      }
    }
  }

  public void extractApplicationAssets(Collection<String> topLevelAssetFolders)
  {
    for (String folder : topLevelAssetFolders)
    {
      try
      {
        // An IOException aborts only this folder; the loop continues with the next one.
        RecursiveAssetExtractor.copyFileOrDir(appContext, folder);
      }
      catch (IOException e)
      {
        logger.error("Failed to extract default application assets", e);
      }
    }
  }

}
