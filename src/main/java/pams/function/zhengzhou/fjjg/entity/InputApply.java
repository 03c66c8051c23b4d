/*
 * JPA entity for t_fjjg_input_apply recording a request from an fjId to an mjId for one moduleId,
 * with a state string and create and update times. InputApplyDaoImpl filters it by fjId, mjId,
 * moduleId and state, and its native query sorts by create_time.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 辅警录入申请：state 0 等待审批，2 不通过，其他为批准的录入数
 */
@Entity
@Table(name = "t_fjjg_input_apply")
public class InputApply {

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
	 * Being a string, a count held in state needs parsing before any arithmetic, and filtering by
	 * state matches the exact text.
	 */
	@Column(name = "state")
	private String state;

	/**
	 * Native paging orders by this column descending, so the newest requests come first.
	 */
	@Column(name = "create_time")
	private long createTime;

	@Column(name = "update_time")
	private long updateTime;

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
