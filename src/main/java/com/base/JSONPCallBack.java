/*
 * Base for JSONP endpoints: exec serialises a subclass's query() result to JSON and stores it in
 * the model with a checked callback name, then returns the common/talkScript view name.
 */
package com.base;

import com.util.StringUtil;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.springframework.ui.Model;

public abstract class JSONPCallBack {

	private static final Pattern CALLBACK_PATTERN = Pattern.compile("[0-9A-Za-z_$\\.]+");

	protected abstract Object query();
	
	public String exec(HttpServletRequest request,Model model) {
		model.addAttribute("json", StringUtil.toJsonStr(query()));
		String callback = request.getParameter("callback");
		// A callback such as cb.done passes; one with any other character, such as a parenthesis,
		// is replaced by null.
		if (callback != null && !CALLBACK_PATTERN.matcher(callback).matches()) {
			callback = null;
		}
		model.addAttribute("callback", callback);
		
		return "common/talkScript";
	}
}
