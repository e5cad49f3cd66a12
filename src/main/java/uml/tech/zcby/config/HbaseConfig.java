/*
 * Builds one shared HbaseTool bean from the ZooKeeper quorum and znode parent properties, sized by
 * the machine's processor count.
 */
package uml.tech.zcby.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sunyu.toolkit.hbase.util.HbaseTool;

@Configuration
public class HbaseConfig {

    @Value("${hbase.zookeeper.quorum}")
    String zookeeper;

    @Value("${hbase.znode.parent}")
    String znode;

    @Bean
    public HbaseTool hbaseTool() {
        // The processor count is read once, when the bean is created; the last argument is 60 *
        // 1000 = 60000.
        return new HbaseTool(zookeeper, znode, Runtime.getRuntime().availableProcessors(), 60 * 1000);
    }

}
