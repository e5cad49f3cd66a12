package uml.tech.zcby;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.zcby.njService.FarmWorkNjService;
import uml.tech.zcby.runner.FarmWorkRunner;
import uml.tech.zcby.service.FarmWorkService;

/**
 * Drives the program's two jobs through a FarmWorkRunner built from the context's real beans, against
 * the services that stubs/services starts. The context's own runner is replaced, as it would exit the JVM.
 */
@SpringBootTest
class FarmWorkRunnerTest {

    @MockBean
    FarmWorkRunner startupRunner;

    @Autowired
    StringRedisTemplateExt redis;
    @Autowired
    HbaseTool hbaseTool;
    @Autowired
    FarmWorkNjService farmWorkNjService;
    @Autowired
    FarmWorkService farmWorkService;

    FarmWorkRunner runner;

    @BeforeEach
    void setUp() {
        runner = new FarmWorkRunner(redis, hbaseTool, farmWorkNjService, farmWorkService);
        // only this test's job records are in Redis
        redis.keysByPattern("zcby:*").forEach(redis::delete);
    }

    @Test
    void bothJobsRunOnAnEmptyRedis() throws Exception {
        assertThat(runner.yesterdayData()).isTrue();
        assertThat(runner.reissueData()).isTrue();
    }
}
