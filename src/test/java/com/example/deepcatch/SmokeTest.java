package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SmokeTest extends HostTest {
    @Test
    void gives() throws Exception {
        config("requiredHits", 5);
        assertTrue(run("give deepcatch:river_perch 2", "inv").contains("2 deepcatch:river_perch"));
    }
}
