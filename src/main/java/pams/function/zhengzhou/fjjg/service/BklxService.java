package pams.function.zhengzhou.fjjg.service;

/**
 * 保留类型
 * @camelName Bklx
 */
public interface BklxService {

	/**
	 * 给辅警添加权限
	 * @param fjId 辅警ID
	 * @param mjId 民警ID
	 */
	public void init(String fjId , String mjId) ;

}
