package pams.function.zhengzhou.fjjg.service;

/**
 * 卡口布控
 * @camelName Kkbh
 */
public interface KkbhService {

	/**
	 * 给辅警添加权限
	 * @param fjId 辅警ID
	 * @param mjId 民警ID
	 */
	public void init(String fjId , String mjId) ;

}
