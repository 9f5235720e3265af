/*
 * Stand-in for sun.misc.BASE64Decoder, the JDK 8 class that ImageFileUtil.doBaseUpLoad uses and
 * that the JDK has not had since 9. It holds only the member the project calls and hands the work
 * to java.util.Base64's MIME decoder. It is compiled into target/stubs and loads only with
 * --patch-module=jdk.unsupported=target/stubs.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String data) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(data);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
