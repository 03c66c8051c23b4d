/*
 * JPA entity for t_fjjg_operate_log, one row per recorded action. Each row names the fjId, mjId
 * and moduleId involved and carries free-text content and a create time, with no update time.
 * OperateLogDaoImpl pages these rows newest first.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 民警对辅警的操作记录
 */
@Entity
@Table(name = "t_fjjg_operate_log")
public class OperateLog {

	@Id
	@GenericGenerator(name = "idGenerator", strategy = "uuid")
	@GeneratedValue(generator = "idGenerator")
	@Column(name = "id")
	private String id;

	@Column(name = "fj_id")
	private String fjId;

	@Column(name = "mj_id")
	private String mjId;

	@Column(name = "module_id")
	private String moduleId;

	/**
	 * Free text written by callers; no query in OperateLogDaoImpl filters on it.
	 */
	@Column(name = "content")
	private String content;

	/**
	 * A primitive long that defaults to 0 if never set; native paging sorts on this column
	 * descending.
	 */
	@Column(name = "create_time")
	private long createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFjId() {
		return fjId;
	}

	public void setFjId(String fjId) {
		this.fjId = fjId;
	}

	public String getMjId() {
		return mjId;
	}

	public void setMjId(String mjId) {
		this.mjId = mjId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
