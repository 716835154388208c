// Stand-in for Mojang's RenderPipeline: just a named constant.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
