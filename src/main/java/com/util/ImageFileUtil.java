package com.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import sun.misc.BASE64Decoder;

/**
 * 图片实用工具
 */
public class ImageFileUtil {

	private static List<String> imgTypes = Arrays.asList("jpg", "jpeg", "bmp", "gif", "png");

	/**
	 * 根据文件content-type获取文件真正后缀名
	 * @param contentType
	 * @return
	 */
	public static String checkExpandedName(String contentType) {
		// Unknown content types give an empty string. contentType must not be null.
		String expandedName = "";
		if(contentType.equals("image/pjpeg")||contentType.equals("image/jpeg")) {
			expandedName="jpg";
		}
		else if(contentType.equals("image/png")||contentType.equals("image/x-png")) {
			expandedName="png";
		}
		else if(contentType.equals("image/gif"))
			expandedName="gif";
		else if(contentType.equals("image/bmp"))
			expandedName="bmp";
		return expandedName;
	}
	
	
	/**
	 * 网站支持的图片格式:jpg、jpeg、bmp、gif、png
	 * @param fileExt
	 * @return 是否图片类型后缀是否支持
	 */
	public static boolean checkSuffix(String fileExt,int type) {
		// The match is case-sensitive, so "JPG" fails unless it is lowercased first.
		if(imgTypes.contains(fileExt))
			return true;
		return false;
	}

	/**
	 * 普通文件上传 
	 * @param img 上传的图片
	 * @param newFileName  图片名称
	 * @param expandedName  后缀名 
	 * @param pathtype  相对路径类型
	 * @return 图片上传后的相对路径
	 * @throws IOException 
	 */
	public static Map<String,String> startUpLoad(BufferedImage img,String newFileName,String expandedName,String pathtype) throws IOException {
		Map<String,String> map = new HashMap<String,String>();
		//根据配置文件获取图片存放根路径
		Properties propt = PropertiesUtil.getFileProperties();
		String rootpath = propt.getProperty("rootpath");
		String pubpath = propt.getProperty("pubpath");
		String serverip = propt.getProperty("serverip");
		//存放图片真实路径
		String filepath = propt.getProperty(pathtype);
		// Falls back to /upload/images when pathtype has no entry. The same relative path is
		// appended to rootpath for the disk location and to pubpath for the returned path.
		if(StringUtil.isEmpty(filepath)) filepath = "/upload/images" ;
		
		String uploadPath = rootpath + filepath;
		File path = new File(uploadPath);
		if(!path.exists())//文件夹不存在则创建文件夹
			path.mkdirs();
		File uploadFile = new File(uploadPath, newFileName);

		boolean written;
		try (OutputStream os = new FileOutputStream(uploadFile)) {
			// expandedName is used as the ImageIO format name. If no writer handles that format,
			// ImageIO writes nothing: the empty file is removed and the upload fails.
			written = ImageIO.write(img, expandedName, os);
		}
		if(!written) {
			uploadFile.delete();
			throw new IOException("no image writer for " + expandedName);
		}
		// Only the folder is returned; callers append the file name themselves.
		map.put("filepath", pubpath + filepath);
		map.put("serverip", serverip);
		return map;
	}
	/**
	 * 上传文件 
	 * @param tagWidth 规定width > 0时才能按比例缩放  否则会被拉伸到规定的大小
	 * @param tagHight 高度
	 * @param proportion 是否按比例缩放
	 * @return 图片上传后的相对路径
	 * @throws IOException 
	 */
	public static Map<String,String> resizeImage(BufferedImage img,String newFileName,
			String expandedName,String pathtype,int tagWidth,int tagHight,boolean proportion) throws IOException {
		Map<String,String> map = new HashMap<String,String>();
		//根据配置文件获取图片存放根路径
		Properties propt = PropertiesUtil.getFileProperties();
		String rootpath = propt.getProperty("rootpath");
		String pubpath = propt.getProperty("pubpath");
		String serverip = propt.getProperty("serverip");
		//存放图片真实路径
		String filepath = propt.getProperty(pathtype);
		if(StringUtil.isEmpty(filepath)) filepath = "/upload/images" ;

		String uploadPath = rootpath + filepath;
		File path = new File(uploadPath);
		if(!path.exists())//文件夹不存在则创建文件夹
			path.mkdirs();
		int w = img.getWidth();
		int h = img.getHeight();
		if(proportion) {  //按比例缩放
			// Example: fitting 800x600 into 200x200 gives rate1 = 4.1 and rate2 = 3.1. The larger
			// rate, 4.1, is used, giving 195x146, just inside the target.
			double rate1 = (double) w / tagWidth + 0.1;
			double rate2 = (double) h / tagHight + 0.1;
			double rate = rate1>rate2 ? rate1:rate2;
			tagWidth = (int) (w / rate);
			tagHight = (int) (h / rate);
		}
		// When proportion is false, the image is stretched to exactly tagWidth x tagHight.
		BufferedImage tag = new BufferedImage(tagWidth, tagHight,BufferedImage.TYPE_4BYTE_ABGR);
		/**
		 * 需要几个参数，分别是:
		 * 宽: 需要保存文件的宽度 
		 * 	高: 需要保存文件的高度 
		 * 	缩放类型: 建议用Image.SCALE_SMOOTH
		 */
		Image Itemp=img.getScaledInstance(tagWidth, tagHight,
				Image.SCALE_SMOOTH);

		tag.getGraphics().drawImage(Itemp, 0, 0, null);

		File uploadFile = new File(uploadPath, newFileName);

		try (OutputStream os = new FileOutputStream(uploadFile)) {
			// Output is always PNG, whatever expandedName or the extension in newFileName says.
			ImageIO.write(tag, "png", os);
		}
		map.put("filepath", pubpath + filepath);
		map.put("serverip", serverip);
		return map;
	}
	
	/**
	 * base64 编码上传图片
	 * @param request
	 * @param fileData
	 * @param fileSuffix
	 * @param path
	 * @return
	 */
	public static JSONObject doBaseUpLoad(HttpServletRequest request,String fileData,String fileSuffix,String path){
		JSONObject jsonObject = new JSONObject();
		try {
			String msg = "上传失败";
			boolean result = true;
			if(StringUtil.isEmpty(fileData)){
				result = false;
				msg = "图片不能为空";
			}
			if(result) {
				// fileSuffix must not be null. It is lowercased so that checkSuffix matches.
				fileSuffix = fileSuffix.toLowerCase();
				if (checkSuffix(fileSuffix,0)) {
					// The name is the current time in milliseconds, a random UUID so that uploads in the same
					// millisecond differ, and the suffix.
					String newFileName = String.valueOf(System.currentTimeMillis()) + "_" + UUID.randomUUID() + "."+ fileSuffix;
					BASE64Decoder decoder = new BASE64Decoder();
					// Strips a data-URL header such as "data:image/png;base64,". With no comma,
					// indexOf gives -1 and the whole string is kept.
					fileData = fileData.substring(fileData.indexOf(",") + 1);//取","后面的base64字符串
					//Base64解码
					byte[] bytes = decoder.decodeBuffer(fileData);
			        //生成图片
			        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			        // ImageIO.read returns null when no reader recognises the bytes; that fails the upload.
			        BufferedImage img = ImageIO.read(bis);
			        if(img == null) throw new IOException("no image reader for the data");

					Map<String, String> map = ImageFileUtil.startUpLoad(img,newFileName,fileSuffix,path);
				
					String returnPath = request.getContextPath() + map.get("filepath") + "/"+ newFileName;
					msg = "上传成功";
					jsonObject.put("filepath", returnPath);
					jsonObject.put("serverIp", map.get("serverip"));
				}
				else {
					result = false;
					msg = "图片格式不正确";
				}
			}
			// msg and success are set on every path without an exception; filepath and serverIp
			// are set only on success.
			jsonObject.put("msg", msg);
			jsonObject.put("success", result);
		} catch (IOException e) {
			// IOException (also data that is no image, or no writer for the suffix) is turned into a
			// failure result, and its message is fixed.
			jsonObject.put("msg", "上传失败，[请求参数错误]");
			jsonObject.put("success", false);
			return  jsonObject;
		}
		return  jsonObject;
	}
}
