-- 本模块表中的示例数据，使每个功能都可直接试用
-- 民警张建国（mj001）管辖辅警王小明（fj001，未申请绑定）与赵小刚（fj002，已绑定）；
-- 民警李卫东（mj002）管辖辅警刘小强（fj003，已绑定）；辅警陈小伟（fj004）未分派。
INSERT INTO t_fjjg_bind_info (id, fj_id, mj_id, state) VALUES ('bind_fj001', 'fj001', 'mj001', '0');
INSERT INTO t_fjjg_bind_info (id, fj_id, mj_id, state) VALUES ('bind_fj002', 'fj002', 'mj001', '2');
INSERT INTO t_fjjg_bind_info (id, fj_id, mj_id, state) VALUES ('bind_fj003', 'fj003', 'mj002', '2');

INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj001_1', 'fj001', 'm_query_car', 0);
INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj001_2', 'fj001', 'm_query_driver', 0);
INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj001_3', 'fj001', 'm_input_surveil', 0);
INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj002_1', 'fj002', 'm_query_car', 0);
INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj002_3', 'fj002', 'm_input_surveil', 3);
INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj003_1', 'fj003', 'm_query_car', 0);
INSERT INTO t_fjjg_module_power (id, fj_id, module_id, input_num) VALUES ('mp_fj003_3', 'fj003', 'm_input_surveil', 0);

INSERT INTO t_fjjg_input_apply (id, fj_id, mj_id, module_id, state, create_time, update_time) VALUES ('ia_fj002', 'fj002', 'mj001', 'm_input_surveil', '0', 1765500000000, 1765500000000);

INSERT INTO t_fjjg_bklx (id, jh, bhlx) VALUES ('bklx_mj001_1', '100001', '01');
INSERT INTO t_fjjg_bklx (id, jh, bhlx) VALUES ('bklx_mj001_2', '100001', '02');
INSERT INTO t_fjjg_bklx (id, jh, bhlx) VALUES ('bklx_fj002_1', '200002', '01');
INSERT INTO t_fjjg_kkbh (id, jh, kkbh, kkmc, card_id) VALUES ('kkbh_mj001_1', '100001', '410100001', '中州大道卡口', '860000000000101');
INSERT INTO t_fjjg_kkbh (id, jh, kkbh, kkmc, card_id) VALUES ('kkbh_fj002_1', '200002', '410100001', '中州大道卡口', '860000000000021');

INSERT INTO t_fjjg_operate_log (id, fj_id, mj_id, module_id, content, create_time) VALUES ('ol_1', 'fj002', 'mj001', 'm_input_surveil', '批准录入 3 条', 1765500000000);
INSERT INTO t_fjjg_operate_log (id, fj_id, mj_id, module_id, content, create_time) VALUES ('ol_2', 'fj003', 'mj002', 'm_query_car', '授权机动车查询', 1765400000000);

-- 中间库示例违法记录已使用的文书编号（4101001000004、4101001100003、4101002000003 无编号可回收）
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_1', '6', '4101001000001', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-01 10:20:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_2', '6', '4101001000002', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-02 09:00:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_3', '6', '4101001000003', '410100100000', '100002', '2026-11-01 08:00:00', '100002', '1', '2026-11-20 15:30:00', 'dep_jj', '1', 'dep_dd2');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_4', '1', '4101001100001', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-05 14:00:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_5', '1', '4101001100002', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-06 16:00:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_6', '1', '4101002000001', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-08 09:30:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_7', '1', '4101002000002', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-08 10:30:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_8', '1', '4101002000004', '410100100000', '100001', '2026-11-01 08:00:00', '100001', '1', '2026-12-10 08:30:00', 'dep_jj', '1', 'dep_dd1');
INSERT INTO T_FJJG_WSBH (ID, wslb, wsbh, ffbm, jbr, lysj, lymj, wszt, sysj, lybm, lybj, yybm) VALUES ('ws_9', '1', '4101002000005', '410100100000', '100002', '2026-11-01 08:00:00', '100002', '1', '2026-12-10 09:30:00', 'dep_jj', '1', 'dep_dd2');

-- 终端发放：张建国的终端已发放，王小明的终端未发放
INSERT INTO T_TERMINAL_DISTRIBUTION (ID, IMEI, IMEI_WORK_SYS, PERSON_ID, TERMINAL_BRAND, TERMINAL_MODEL, BOXING_NUMBER, STATE, DISTRIBUTOR_ID, DISTRIBUTION_TIME, CREATED_TIME, CREATED_BY, UPDATED_TIME, UPDATED_BY)
    VALUES ('td_mj001', '860000000000100', '860000000000101', 'mj001', '002', 'P30', '1001', '1', 'admin', TIMESTAMP '2026-12-01 09:00:00', TIMESTAMP '2026-11-30 09:00:00', 'admin', TIMESTAMP '2026-12-01 09:00:00', 'admin');
INSERT INTO T_TERMINAL_DISTRIBUTION (ID, IMEI, IMEI_WORK_SYS, PERSON_ID, TERMINAL_BRAND, TERMINAL_MODEL, BOXING_NUMBER, STATE, DISTRIBUTOR_ID, DISTRIBUTION_TIME, CREATED_TIME, CREATED_BY, UPDATED_TIME, UPDATED_BY)
    VALUES ('td_fj001', '860000000000010', '860000000000011', 'fj001', '003', 'A20', '1002', '2', NULL, NULL, TIMESTAMP '2026-12-02 09:00:00', 'admin', TIMESTAMP '2026-12-02 09:00:00', 'admin');

-- 人员头像
INSERT INTO T_PERSON_IMG (ID, PERSON_ID, IMG, IDENTIFY_IMG, UPDATE_TIME, CREATE_TIME, STATE) VALUES ('img_mj001', 'mj001', 'mj001_img.jpg', 'mj001_identifier.jpg', 1765000000000, 1765000000000, 1);
INSERT INTO T_PERSON_IMG (ID, PERSON_ID, IMG, IDENTIFY_IMG, UPDATE_TIME, CREATE_TIME, STATE) VALUES ('img_fj003', 'fj003', 'fj003_img.jpg', NULL, 1765100000000, 1765100000000, 1);
