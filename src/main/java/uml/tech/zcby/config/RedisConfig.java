/*
 * Supplies a StringRedisTemplateExt bean named cluster, created by a RedisSDK from the configured
 * cluster node list.
 */
package uml.tech.zcby.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import uml.tech.bigdata.sdkredis.RedisSDK;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

@Configuration
public class RedisConfig {

    @Value("${spring.redis.cluster.nodes}")
    String clusterNodes;

    /**
     * Created together with this configuration object and used only by cluster().
     */
    RedisSDK redisSDK = new RedisSDK();

    @Bean
    public StringRedisTemplateExt cluster() {
        return redisSDK.cluster(clusterNodes);
    }
}
