/*
 * Session-scoped entry point that reads all request parameters into a RequestBean. It returns the
 * bean's action to Spring MVC as the view name, so a valid "forward:" action forwards the request
 * inside the application.
 */
package pams.function.zhengzhou.common.control;

import com.xdja.pams.common.data.RequestBean;
import com.xdja.pams.http.RequestApi;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@Scope("session")
public class PamsServiceController extends BaseController {

    private static final Logger LOG = LoggerFactory.getLogger(PamsServiceController.class);


	@RequestMapping("service.do")
    public String index(HttpServletRequest request, HttpServletResponse response) {
        LOG.info("request service");
        String parameters = RequestApi.getParameters(request);
        LOG.info("parameters:  " + parameters);
        RequestBean requestBean = RequestApi.toRequestBean(parameters);
        String action = requestBean.getAction();
        // 只转发到本模块的 .do 接口
        if (action == null || !action.matches("forward:/[\\w/]+\\.do")) {
            return "error/error";
        }

        return action;

    }
}
