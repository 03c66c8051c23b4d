-- 郑州模块自有的表与参考数据
SET MODE REGULAR;
