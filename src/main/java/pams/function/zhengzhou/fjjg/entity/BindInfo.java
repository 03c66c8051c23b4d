/*
 * JPA entity for t_fjjg_bind_info holding the link between one fjId and one mjId plus its state.
 * Unlike BindApply it has no timestamps, and Hibernate assigns its uuid id on save.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 民警与辅警的分派绑定：state 0 未申请，1 申请中，2 已绑定
 */
@Entity
@Table(name = "t_fjjg_bind_info")
public class BindInfo {

	@Id
	@GenericGenerator(name = "idGenerator", strategy = "uuid")
	@GeneratedValue(generator = "idGenerator")
	@Column(name = "id")
	private String id;

	@Column(name = "fj_id")
	private String fjId;

	@Column(name = "mj_id")
	private String mjId;

	/**
	 * Kept as a string, so checks against the state codes must use string equality, not numeric
	 * comparison.
	 */
	@Column(name = "state")
	private String state;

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
