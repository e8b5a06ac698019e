// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project: the progress of a download the client runs in the
// background. Status: 0 not started, 1 downloading, 3 done, 4 failed.
package oracle.sysman.oii.oiim;

public class OiimDownloadProgressStatusHolder {

  private volatile int status;
  private volatile long bytesDownloaded;
  private volatile long totalSizeInBytes;

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }

  public void setBytesDownloaded(long bytesDownloaded) {
    this.bytesDownloaded = bytesDownloaded;
  }

  public long getBytesDownloaded() {
    return bytesDownloaded;
  }

  public long getPercentComplete() {
    return totalSizeInBytes == 0 ? 0 : bytesDownloaded * 100 / totalSizeInBytes;
  }

  public long getTotalSizeInBytes() {
    return totalSizeInBytes;
  }

  void setTotalSizeInBytes(long totalSizeInBytes) {
    this.totalSizeInBytes = totalSizeInBytes;
  }
}
