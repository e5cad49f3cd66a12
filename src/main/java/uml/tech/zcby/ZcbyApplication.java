/*
 * Starts the Spring Boot application, scanning for components from this package downward.
 */
package uml.tech.zcby;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.mail.MailSenderAutoConfiguration;

/**
 * Redis and mail sender auto-configuration are excluded, so the Redis template comes only from
 * RedisConfig's cluster() bean.
 */
@MapperScan("uml.tech.zcby.mapper")
@SpringBootApplication(exclude = {RedisAutoConfiguration.class, MailSenderAutoConfiguration.class})
public class ZcbyApplication {

    public static void main(String[] args) {
        SpringApplication.run(ZcbyApplication.class, args);
    }

}
