/*
 * Servlet filter that admits requests only from hosts listed in host.white.list in
 * pams.properties, which init loads once. Entries are split on semicolons and compared by exact
 * string equality with getRemoteHost, so spaces around an entry stop it from matching. A rejected
 * request gets a Response with code "1" instead of reaching the chain.
 */
package pams.function.zhengzhou.common.filter;

import com.xdja.pams.common.util.Response;
import com.xdja.pams.http.ResponseApi;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pams.function.zhengzhou.util.PropertiesUtil;

public class PamsAccessFilter implements Filter {

	private static final Logger LOG = LoggerFactory.getLogger(PamsAccessFilter.class);

	private String[] hostWhiteList;

	@Override
	public void destroy() {
		hostWhiteList = null;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {

		HttpServletResponse httpResponse = (HttpServletResponse)response;

		try {
			// A blank or missing property leaves the list null, and then every request passes
			// through.
			if (hostWhiteList == null) {
				chain.doFilter(request, response);
				return;
			}

			String remoteHost = request.getRemoteHost();

			//逐个与白名单比对
			for(int i=0;i<hostWhiteList.length;i++){
				if(remoteHost.equals(hostWhiteList[i])){
					chain.doFilter(request, response);
					return;
				}
			}
			LOG.error("无权限:" + remoteHost);
			Response result = new Response("1", "无权限");
			ResponseApi.write(httpResponse,result);
		} catch (Exception e) {
			LOG.error("跳转出错", e);
			Response result = new Response("1", "操作失败");
			ResponseApi.write(httpResponse,result);
		}

	}

	@Override
	public void init(FilterConfig config) throws ServletException {

		LOG.info("加载白名单");

		PropertiesUtil propertiesUtil = new PropertiesUtil("pams.properties");

		String value = propertiesUtil.getValue("host.white.list");

		if (StringUtils.isNotBlank(value)) {
			hostWhiteList = value.split(";");
		}
	}

}
