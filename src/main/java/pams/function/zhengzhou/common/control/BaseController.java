/*
 * Gives controllers helpers that write a Response or a raw JSON string to the servlet response
 * through ResponseApi. The success and fail helpers send a success or a failure Response carrying
 * null data.
 */
package pams.function.zhengzhou.common.control;

import com.xdja.pams.common.util.Response;
import com.xdja.pams.http.ResponseApi;

import javax.servlet.http.HttpServletResponse;

public class BaseController{

	public void result(HttpServletResponse response, Response result) {
		ResponseApi.write(response, result);
	}

	public void resultJson(HttpServletResponse response, String result) {
		ResponseApi.writeJson(response, result);
	}

	public void success(HttpServletResponse response) {
		this.result(response, Response.successData(null));
	}

	public void fail(HttpServletResponse response) {
		this.result(response, Response.failData(null));
	}
}
