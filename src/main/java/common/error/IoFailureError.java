package common.error;

import java.io.IOException;

/**
 * Unchecked error that wraps an {@link IOException}.
 */
public class IoFailureError extends Error {

  /**
   * The cause is kept, so the original IOException stays reachable through getCause().
   */
  public IoFailureError(IOException cause) {
    super(cause);
  }
}
