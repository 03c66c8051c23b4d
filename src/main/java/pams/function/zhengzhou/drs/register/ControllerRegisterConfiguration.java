/*
 * At startup this maps six data object ids to methods of MobileController, so the bridge service
 * can reach each method by its id. Each entry builds a register with the same three parameters,
 * reqJson, request and response, in that order, resolves the named method by those types and
 * stores it in ControllerRegistrator. Running in @PostConstruct means both injected beans are
 * already present. A missing method or a repeated id throws, and bean creation fails.
 */
package pams.function.zhengzhou.drs.register;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

import pams.function.zhengzhou.fjjg.mobile.control.MobileController;

@Configuration
public class ControllerRegisterConfiguration {
    @Autowired
    private ControllerRegistrator controllerRegistrator;
    @Autowired
    private MobileController mobileController;

    @PostConstruct
    public void init() {
        // The parameter order must match the positions the bridge fills when invoking: the request
        // JSON at index 0, then the servlet request and the response. For example,
        // doApplyBindResource resolves doApplyBind(String, HttpServletRequest,
        // HttpServletResponse).
        controllerRegistrator.register(
                controllerRegistrator.buildRegister("doApplyBindResource", mobileController).addParameter("reqJson", String.class)
                        .addParameter("request", HttpServletRequest.class).addParameter("response", HttpServletResponse.class)
                        .register("doApplyBind"));
        controllerRegistrator.register(
                controllerRegistrator.buildRegister("doApplyInputResource", mobileController).addParameter("reqJson", String.class)
                        .addParameter("request", HttpServletRequest.class).addParameter("response", HttpServletResponse.class)
                        .register("doApplyInput"));
        controllerRegistrator.register(
                controllerRegistrator.buildRegister("authModuleResource", mobileController).addParameter("reqJson", String.class)
                        .addParameter("request", HttpServletRequest.class).addParameter("response", HttpServletResponse.class)
                        .register("authModule"));
        controllerRegistrator.register(
                controllerRegistrator.buildRegister("unBindResource", mobileController).addParameter("reqJson", String.class)
                        .addParameter("request", HttpServletRequest.class).addParameter("response", HttpServletResponse.class)
                        .register("unBind"));
        controllerRegistrator.register(
                controllerRegistrator.buildRegister("applyBindResource", mobileController).addParameter("reqJson", String.class)
                        .addParameter("request", HttpServletRequest.class).addParameter("response", HttpServletResponse.class)
                        .register("applyBind"));
        controllerRegistrator.register(
                controllerRegistrator.buildRegister("applyInputResource", mobileController).addParameter("reqJson", String.class)
                        .addParameter("request", HttpServletRequest.class).addParameter("response", HttpServletResponse.class)
                        .register("applyInput"));
    }

}
