package eu.zenvetec.ctp;

import android.content.Context;
import android.content.res.AssetManager;
import android.system.ErrnoException;
import android.system.Os;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RecursiveAssetExtractor
{
  /**
   * signatures.dat is merged, not overwritten. The existing file is moved to the .old name, the
   * asset is written, both are merged, then .old is deleted.
   */
  private static final String SIGNATURES_DAT_NAME = "ccv/common/signatures.dat";

  private static final String SIGNATURES_DAT_OLD_NAME = "ccv/common/signatures.dat.old";

  public interface IAssetWalker
  {
    void onAssetFile(AssetManager am, String assetName);

    void onAssetFolder(AssetManager am, String assetName);
  }

  /**
   * Copies a single asset or a folder (and its contents) into the specified application folder.
   * @param context the application context
   * @param targetDir Android's "assets" in the built APK file.
   */
  public static void copyFileOrDir(Context context, String targetDir)
      throws IOException
  {
    final Context ctx = context;
    final Logger logger = LoggerFactory.getLogger(RecursiveAssetExtractor.class);
    // Every leaf asset replaces the file at the same relative path under the files dir. Folders
    // are only created.
    IAssetWalker callback = new IAssetWalker()
    {
      @Override
      public void onAssetFile(AssetManager am, String targetDir)
      {
        File assetFile = new File(ctx.getFilesDir(), targetDir);
        if ((assetFile.getParentFile() != null) && !assetFile.getParentFile().exists())
        {
          if (!assetFile.getParentFile().mkdirs())
          {
            logger.error("Failed to create directory '{}'",
                assetFile.getParentFile().getAbsolutePath());
          }
        }

        if (assetFile.exists())
        {
          if (targetDir.equals(SIGNATURES_DAT_NAME))
          {
            File signaturesDatFileOld = new File(ctx.getFilesDir(), SIGNATURES_DAT_OLD_NAME);
            if (!assetFile.renameTo(signaturesDatFileOld))
            {
              logger.error("Failed to rename {} to {}", assetFile, signaturesDatFileOld);
            }
          }
          else
          {
            logger.debug("'{}' already exists. Replacing it...", assetFile.getAbsolutePath());
            // A failed delete is only logged. FileOutputStream truncates the file anyway when it
            // opens it.
            if (!assetFile.delete())
            {
              logger.warn("Failed to delete '{}'", assetFile.getAbsolutePath());
            }
          }
        }

        // ACCESS_STREAMING fits the single sequential read in extractFile.
        try (InputStream in = am.open(targetDir, AssetManager.ACCESS_STREAMING))
        {
          extractFile(in, assetFile);
        }
        catch (IOException e)
        {
          logger.error("Failed to stream asset into '{}': {}",
              assetFile.getAbsolutePath(),
              e);
        }

        if (targetDir.equals(SIGNATURES_DAT_NAME))
        {
          File signaturesDatFileOld = new File(ctx.getFilesDir(), SIGNATURES_DAT_OLD_NAME);
          // Runs after the new asset is written: the fresh file comes first, the previous content
          // second.
          SignaturesDatMerger.merge(assetFile, signaturesDatFileOld);
          if (!signaturesDatFileOld.delete())
          {
            logger.error("Failed to delete {}", signaturesDatFileOld);
          }
        }
      }

      @Override
      public void onAssetFolder(AssetManager am, String targetDir)
      {
        File dir = new File(ctx.getFilesDir(), targetDir);
        if (!dir.exists())
        {
          // mkdir suffices because the walker visits a folder before its children, so parents
          // already exist.
          boolean dirCreateSuccess = dir.mkdir();
          logger.debug("Create folder {} success {}", dir, dirCreateSuccess);
        }
      }
    };
    walkAssetsRecursive(context.getAssets(), targetDir, callback);
  }

  /**
   * Writes the input stream of an asset to the specified target file.
   * @param input the input stream to be written to target file.
   * @param targetFile file to write the given input stream to.
   */
  private static void extractFile(InputStream input, File targetFile)
  {
    Logger logger = LoggerFactory.getLogger(RecursiveAssetExtractor.class);
    try (FileOutputStream extractedFile = new FileOutputStream(targetFile.getAbsolutePath()))
    {
      // Copies in 1 KiB chunks. fsync pushes the data to storage before close, so a power loss
      // after this point does not leave a truncated file.
      byte[] buf = new byte[1024];
      int len;
      while ((len = input.read(buf)) != -1)
      {
        extractedFile.write(buf, 0, len);
      }
      Os.fsync(extractedFile.getFD());
      logger.debug("Extracted asset to '{}'", targetFile.getAbsolutePath());
    }
    catch (IOException | ErrnoException e)
    {
      // Errors are logged, not thrown, so the walk continues with the remaining assets.
      logger.error("Failed to extract to {}: ", targetFile.getAbsoluteFile(), e);
    }
  }

  /**
   * Returns if any part of the asset tree rooted at {@code assetFileOrDir} is missing on file
   * system.
   * @param context the application context
   * @param assetFileOrDir path of the file or directory to check existence
   * @return {@code true} if any part of the asset tree rooted at {@code assetFileOrDir} does not
   *          exist on file system, {@code false} if every one of the assets exist in file system.
   */
  public static boolean isAssetFileMissingOnDisk(Context context, String assetFileOrDir)
      throws IOException
  {
    // Checks existence only, not content. Folders count like files, so a missing directory also
    // returns true. Example: asset folder ccv/app holding a.ini, where ccv/app exists but a.ini
    // does not, gives true.
    Logger logger = LoggerFactory.getLogger(RecursiveAssetExtractor.class);
    final List<String> filesMissingOnDisk = new LinkedList<>();
    final Context ctx = context;
    IAssetWalker callback = new IAssetWalker()
    {
      @Override
      public void onAssetFile(AssetManager am, String assetName)
      {
        File assetFile = new File(ctx.getFilesDir(), assetName);
        if (!assetFile.exists())
        {
          filesMissingOnDisk.add(assetName);
        }
      }

      @Override
      public void onAssetFolder(AssetManager am, String assetName)
      {
        onAssetFile(am, assetName);
      }
    };
    walkAssetsRecursive(context.getAssets(), assetFileOrDir, callback);
    logger.debug("Asset files missing on disk: {}", filesMissingOnDisk);
    return !filesMissingOnDisk.isEmpty();
  }

  /**
   * Walks the asset tree rooted at {@code assetFileOrDir} and reports every file and folder to the
   * callback.
   * @param am the assets manager
   * @param assetFileOrDir path of the file or directory to walk
   * @param callback receives the visited files and folders
   */
  private static void walkAssetsRecursive(
      AssetManager am, String assetFileOrDir, IAssetWalker callback) throws IOException
  {
    Logger logger = LoggerFactory.getLogger(RecursiveAssetExtractor.class);
    // list returns child names: an empty array for a file, null on failure. An empty asset folder
    // also yields an empty array and is reported as a file.
    String[] assets = am.list(assetFileOrDir);
    if (assets == null)
    {
      logger.info("AssetManager.list() returned null for {}", assetFileOrDir);
    }
    else if (assets.length == 0)
    {
      callback.onAssetFile(am, assetFileOrDir);
    }
    else
    {
      logger.debug("Found {} assets inside {} to visit: {}",
          assets.length, assetFileOrDir, assets);
      // assetFileOrDir is a folder
      callback.onAssetFolder(am, assetFileOrDir);
      for (String asset : assets)
      {
        // Paths are joined with '/', e.g. "ccv" and "app" give "ccv/app".
        walkAssetsRecursive(am, assetFileOrDir + "/" + asset, callback);
      }
    }
  }
}
