-- 郑州模块自有的表与参考数据

-- 辅警监管：民警与辅警的分派绑定（state 0 未申请，1 申请中，2 已绑定）
CREATE TABLE t_fjjg_bind_info (
    id VARCHAR2(32) PRIMARY KEY,
    fj_id VARCHAR2(32),
    mj_id VARCHAR2(32),
    state VARCHAR2(2)
);

-- 绑定申请（state 0 等待审批，1 通过，其他为不通过）
CREATE TABLE t_fjjg_bind_apply (
    id VARCHAR2(32) PRIMARY KEY,
    fj_id VARCHAR2(32),
    mj_id VARCHAR2(32),
    state VARCHAR2(2),
    create_time NUMBER(19),
    update_time NUMBER(19)
);

-- 录入申请（state 0 等待审批，2 不通过，其他为批准的录入数）
CREATE TABLE t_fjjg_input_apply (
    id VARCHAR2(32) PRIMARY KEY,
    fj_id VARCHAR2(32),
    mj_id VARCHAR2(32),
    module_id VARCHAR2(32),
    state VARCHAR2(10),
    create_time NUMBER(19),
    update_time NUMBER(19)
);

-- 可授权模块（state 0 分派时默认授予）
CREATE TABLE t_fjjg_module (
    id VARCHAR2(32) PRIMARY KEY,
    name VARCHAR2(100),
    parent_id VARCHAR2(32),
    state VARCHAR2(2),
    sort NUMBER(4)
);

-- 辅警的模块权限与可录入数
CREATE TABLE t_fjjg_module_power (
    id VARCHAR2(32) PRIMARY KEY,
    fj_id VARCHAR2(32),
    module_id VARCHAR2(32),
    input_num NUMBER(10)
);

-- 民警对辅警的操作记录
CREATE TABLE t_fjjg_operate_log (
    id VARCHAR2(32) PRIMARY KEY,
    fj_id VARCHAR2(32),
    mj_id VARCHAR2(32),
    module_id VARCHAR2(32),
    content VARCHAR2(500),
    create_time NUMBER(19)
);

-- 人员的布控类型（jh 为警号）
CREATE TABLE t_fjjg_bklx (
    id VARCHAR2(32) PRIMARY KEY,
    jh VARCHAR2(32),
    bhlx VARCHAR2(10)
);

-- 人员的卡口布控（jh 为警号，card_id 为终端IMEI）
CREATE TABLE t_fjjg_kkbh (
    id VARCHAR2(32) PRIMARY KEY,
    jh VARCHAR2(32),
    kkbh VARCHAR2(32),
    kkmc VARCHAR2(100),
    card_id VARCHAR2(32)
);

INSERT INTO t_fjjg_module (id, name, parent_id, state, sort) VALUES ('m_query', '信息查询', NULL, '1', 1);
INSERT INTO t_fjjg_module (id, name, parent_id, state, sort) VALUES ('m_query_car', '机动车查询', 'm_query', '0', 2);
INSERT INTO t_fjjg_module (id, name, parent_id, state, sort) VALUES ('m_query_driver', '驾驶人查询', 'm_query', '0', 3);
INSERT INTO t_fjjg_module (id, name, parent_id, state, sort) VALUES ('m_input', '信息录入', NULL, '1', 4);
INSERT INTO t_fjjg_module (id, name, parent_id, state, sort) VALUES ('m_input_surveil', '违法停车录入', 'm_input', '0', 5);
INSERT INTO t_fjjg_module (id, name, parent_id, state, sort) VALUES ('m_input_force', '强制措施录入', 'm_input', '1', 6);

-- 交通违法：特殊车辆（不上传六合一）
CREATE TABLE t_tp_tscl (
    id VARCHAR2(32) PRIMARY KEY,
    hphm VARCHAR2(20),
    hpzl VARCHAR2(2)
);

-- 交警部门与警务通部门代码的对应
CREATE TABLE t_tp_dep_info (
    id VARCHAR2(32) PRIMARY KEY,
    code VARCHAR2(32),
    name VARCHAR2(100),
    jwt_code VARCHAR2(32)
);

-- 法律文书编号（wszt 1 已使用，0 未使用）
CREATE TABLE T_FJJG_WSBH (
    ID VARCHAR2(128) PRIMARY KEY,
    wslb VARCHAR2(10),
    wsbh VARCHAR2(32),
    ffbm VARCHAR2(32),
    jbr VARCHAR2(32),
    lysj VARCHAR2(19),
    lymj VARCHAR2(32),
    wszt VARCHAR2(2),
    sysj VARCHAR2(19),
    lybm VARCHAR2(32),
    lybj VARCHAR2(2),
    yybm VARCHAR2(32)
);

INSERT INTO t_tp_tscl (id, hphm, hpzl) VALUES ('tscl_1', '豫A99999', '02');
INSERT INTO t_tp_dep_info (id, code, name, jwt_code) VALUES ('tpdep_1', '410100100000', '郑州市公安局交通警察支队', '4101');

-- 终端发放（STATE 1 已发放，2 未发放，3 已删除）
CREATE TABLE T_TERMINAL_DISTRIBUTION (
    ID VARCHAR2(32) PRIMARY KEY,
    IMEI VARCHAR2(32),
    IMEI_WORK_SYS VARCHAR2(32),
    PERSON_ID VARCHAR2(32),
    TERMINAL_BRAND VARCHAR2(10),
    TERMINAL_MODEL VARCHAR2(50),
    BOXING_NUMBER VARCHAR2(10),
    STATE VARCHAR2(2),
    DISTRIBUTOR_ID VARCHAR2(32),
    DISTRIBUTION_TIME TIMESTAMP,
    CREATED_TIME TIMESTAMP,
    CREATED_BY VARCHAR2(32),
    UPDATED_TIME TIMESTAMP,
    UPDATED_BY VARCHAR2(32)
);

-- 人员头像与身份证照片（STATE 1 有效，0 已删除）
CREATE TABLE T_PERSON_IMG (
    ID VARCHAR2(32) PRIMARY KEY,
    PERSON_ID VARCHAR2(32),
    IMG VARCHAR2(200),
    IDENTIFY_IMG VARCHAR2(200),
    UPDATE_TIME NUMBER(19),
    CREATE_TIME NUMBER(19),
    STATE NUMBER(1)
);
