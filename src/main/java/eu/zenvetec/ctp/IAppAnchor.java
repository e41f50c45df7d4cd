/*
 * Adds a query for whether asset extraction is needed and a way to mark it done.
 */
package eu.zenvetec.ctp;

public interface IAppAnchor extends IAppAnchorBase
{
  boolean isAssetExtractionRequired();

  void setAssetExtractionDone();
}
