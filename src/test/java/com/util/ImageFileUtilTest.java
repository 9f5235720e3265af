/*
 * Tests ImageFileUtil's type and suffix checks, its plain, resized and base64 uploads, and the
 * result maps or JSON it returns. Before each test, the upload root is pointed at a temporary
 * folder and the request is given a context path. Every written file can then be found under that
 * folder and checked by reading it back with ImageIO.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;

public class ImageFileUtilTest {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private final MockHttpServletRequest request = new MockHttpServletRequest();

	@Before
	public void uploadUnderTheTemporaryRoot() {
		// This edits the properties that PropertiesUtil reads, so the uploads in the test land in
		// the temporary folder. The avatar entry names the sub-folder for that pathtype.
		PropertiesUtil.getFileProperties().setProperty("rootpath", root.getRoot().getPath());
		PropertiesUtil.getFileProperties().setProperty("avatar", "/upload/avatar");
		// doBaseUpLoad puts this context path in front of the filepath it returns.
		request.setContextPath("/app");
	}

	private static BufferedImage image(int width, int height) {
		return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	@Test
	public void checkExpandedNameAndCheckSuffix() {
		// Variant MIME types map to the plain suffix, and an unknown type gives an empty string.
		assertEquals("jpg", ImageFileUtil.checkExpandedName("image/pjpeg"));
		assertEquals("png", ImageFileUtil.checkExpandedName("image/x-png"));
		assertEquals("", ImageFileUtil.checkExpandedName("text/plain"));
		assertTrue(ImageFileUtil.checkSuffix("jpeg", 0));
		assertFalse(ImageFileUtil.checkSuffix("txt", 0));
	}

	@Test
	public void startUpLoadWritesUnderRootpathAndThePathtypesFolder() throws IOException {
		Map<String, String> map = ImageFileUtil.startUpLoad(image(4, 3), "a.png", "png", "avatar");
		// The file lands at rootpath plus the avatar folder plus the given file name, and its 4x3
		// size is kept.
		assertEquals(3, ImageIO.read(new File(root.getRoot(), "upload/avatar/a.png")).getHeight());
		assertEquals("/upload/avatar", map.get("filepath"));
		// The serverip value is the one the file properties hold, as PropertiesUtilTest also
		// shows.
		assertEquals("localhost", map.get("serverip"));
	}

	@Test
	public void resizeImageKeepsTheProportionOrStretchesAndWritesPng() throws IOException {
		// The pathtype none has no property entry, and both files are expected under
		// upload/images.
		ImageFileUtil.resizeImage(image(800, 600), "a.jpg", "jpg", "none", 200, 200, true);
		ImageFileUtil.resizeImage(image(800, 600), "b.jpg", "jpg", "none", 200, 200, false);
		File a = new File(root.getRoot(), "upload/images/a.jpg");
		BufferedImage proportional = ImageIO.read(a);
		BufferedImage stretched = ImageIO.read(new File(root.getRoot(), "upload/images/b.jpg"));
		// With proportion kept, 800x600 becomes 195x146, since 195×600/800 is 146.25. Without it,
		// the image is stretched to exactly 200x200.
		assertEquals("195x146 200x200", proportional.getWidth() + "x" + proportional.getHeight() + " "
				+ stretched.getWidth() + "x" + stretched.getHeight());
		// Bytes 1 to 3 of a PNG file spell PNG, so the output is PNG even though the name and
		// format argument say jpg.
		assertEquals("PNG", new String(Files.readAllBytes(a.toPath()), 1, 3, "ISO-8859-1"));
	}

	@Test
	public void doBaseUpLoadWritesADataUrlImage() throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image(2, 2), "png", png);
		String data = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
		// The suffix is given in upper case and is still accepted.
		JSONObject result = ImageFileUtil.doBaseUpLoad(request, data, "PNG", "avatar");
		assertEquals("上传成功", result.getString("msg"));
		assertTrue(result.getBoolean("success"));
		assertTrue(result.getString("filepath").startsWith("/app/upload/avatar/"));
		// substring(4) strips the /app prefix to turn the returned path into a path under the
		// temporary root.
		assertTrue(new File(root.getRoot(), result.getString("filepath").substring(4)).isFile());
	}

	@Test
	public void doBaseUpLoadFailsOnEmptyDataAWrongSuffixOrDataThatIsNoImage() {
		// Empty data is refused before the suffix is checked.
		assertEquals("图片不能为空", ImageFileUtil.doBaseUpLoad(request, "", "png", "avatar").getString("msg"));
		// A suffix outside the image list is refused whatever the data holds.
		assertEquals("图片格式不正确", ImageFileUtil.doBaseUpLoad(request, "data", "txt", "avatar").getString("msg"));
		// A single base64 character cannot be decoded, and the failure text is appended to the
		// upload-failed prefix.
		JSONObject result = ImageFileUtil.doBaseUpLoad(request, "data:image/png;base64,a", "png", "avatar");
		assertEquals("上传失败，[请求参数错误]", result.getString("msg"));
		assertFalse(result.getBoolean("success"));
		// Text without a data-URL prefix decodes to bytes that are not an image, so the upload
		// reports failure.
		String notAnImage = Base64.getEncoder().encodeToString("text".getBytes());
		assertFalse(ImageFileUtil.doBaseUpLoad(request, notAnImage, "png", "avatar").getBoolean("success"));
	}
}
