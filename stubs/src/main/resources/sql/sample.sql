-- 本模块表中的示例数据，使每个功能都可直接试用
SET MODE REGULAR;
