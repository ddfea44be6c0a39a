package im.imcomm;

import com.google.protobuf.Internal;

/**
 * Server-wide result codes. Only the two SSO authentication failures that the client tells apart
 * are listed; their numbers are this project's own choice, as no source of them is here.
 */
public final class SvrUtil {
  private SvrUtil() {
  }

  public enum ResultCode implements Internal.EnumLite {
    /** The login token did not verify. */
    SsoAuthTokenVerifyFail(20001),
    /** The app's business callback rejected the login. */
    SsoAuthBusinessCallbackFail(20002),
    ;

    private final int value;

    ResultCode(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }
  }
}
