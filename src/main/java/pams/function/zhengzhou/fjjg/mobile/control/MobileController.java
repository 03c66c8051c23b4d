/*
 * Mobile entry points for bind requests, input requests, module authorization and unbinding. Each
 * method parses reqJson into a bean with Util.readValue, makes one service call, and turns the
 * outcome into a ResultBean. A normal return gives code "1". Any Exception, including a JSON parse
 * failure, is logged with the operation name and returned as code "0" with the exception message.
 * The request and response arguments are not used, and nothing but the injected services is shared
 * between calls.
 */
package pams.function.zhengzhou.fjjg.mobile.control;

import com.xdja.pams.common.util.Util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

import pams.function.zhengzhou.fjjg.bean.BindApplyBean;
import pams.function.zhengzhou.fjjg.bean.BindInfoBean;
import pams.function.zhengzhou.fjjg.bean.InputApplyBean;
import pams.function.zhengzhou.fjjg.mobile.bean.ModuleAuthBean;
import pams.function.zhengzhou.fjjg.mobile.bean.ResultBean;
import pams.function.zhengzhou.fjjg.service.BindApplyService;
import pams.function.zhengzhou.fjjg.service.BindInfoService;
import pams.function.zhengzhou.fjjg.service.InputApplyService;
import pams.function.zhengzhou.fjjg.service.ModulePowerService;

/**
 * 移动端接口，经 DRS 桥接调用（见 ControllerRegisterConfiguration），reqJson 为该操作的请求 JSON
 */
@Controller
public class MobileController {

	private static final Logger log = LoggerFactory.getLogger(MobileController.class);

	@Autowired
	private BindApplyService bindApplyService;

	@Autowired
	private InputApplyService inputApplyService;

	@Autowired
	private ModulePowerService modulePowerService;

	@Autowired
	private BindInfoService bindInfoService;

	/**
	 * 辅警申请绑定
	 */
	public ResultBean applyBind(String reqJson, HttpServletRequest request, HttpServletResponse response) {
		try {
			// Only fjId is taken from the parsed bean; any other fields in reqJson are ignored
			// here.
			bindApplyService.applyBind(Util.readValue(reqJson, BindApplyBean.class).getFjId());
			return success();
		} catch (Exception e) {
			return fail("辅警申请绑定出错", e);
		}
	}

	/**
	 * 民警审批绑定申请
	 */
	public ResultBean doApplyBind(String reqJson, HttpServletRequest request, HttpServletResponse response) {
		try {
			// Unlike applyBind, the whole parsed bean goes to the service rather than a single id.
			bindApplyService.doApplyBind(Util.readValue(reqJson, BindApplyBean.class));
			return success();
		} catch (Exception e) {
			return fail("民警审批绑定申请出错", e);
		}
	}

	/**
	 * 辅警申请录入
	 */
	public ResultBean applyInput(String reqJson, HttpServletRequest request, HttpServletResponse response) {
		try {
			inputApplyService.applyInput(Util.readValue(reqJson, InputApplyBean.class));
			return success();
		} catch (Exception e) {
			return fail("辅警申请录入出错", e);
		}
	}

	/**
	 * 民警审批录入申请
	 */
	public ResultBean doApplyInput(String reqJson, HttpServletRequest request, HttpServletResponse response) {
		try {
			inputApplyService.doApplyInput(Util.readValue(reqJson, InputApplyBean.class));
			return success();
		} catch (Exception e) {
			return fail("民警审批录入申请出错", e);
		}
	}

	/**
	 * 模块授权
	 */
	public ResultBean authModule(String reqJson, HttpServletRequest request, HttpServletResponse response) {
		try {
			modulePowerService.authModule(Util.readValue(reqJson, ModuleAuthBean.class));
			return success();
		} catch (Exception e) {
			return fail("模块授权出错", e);
		}
	}

	/**
	 * 解除绑定
	 */
	public ResultBean unBind(String reqJson, HttpServletRequest request, HttpServletResponse response) {
		try {
			bindInfoService.unBind(Util.readValue(reqJson, BindInfoBean.class));
			return success();
		} catch (Exception e) {
			return fail("解除绑定出错", e);
		}
	}

	/**
	 * Builds a new object on each call, so a caller may modify its result without affecting later
	 * replies.
	 */
	private static ResultBean success() {
		return new ResultBean("1", "操作成功");
	}

	/**
	 * getMessage can be null, for example for an exception created without a message, so a failure
	 * reply can carry code "0" with a null message.
	 */
	private static ResultBean fail(String operation, Exception e) {
		// The full stack trace is logged on the server; the caller sees only the message.
		log.error(operation, e);
		return new ResultBean("0", e.getMessage());
	}
}
