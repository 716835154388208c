/*
 * Builds two model layers drawn over an axolotl, an armor shell and a saddle, which share the part
 * tree from createAxolotlShape. Only body and head hold cubes. The gill, leg and tail parts stay
 * empty but are present, so the layer keeps the axolotl model's part names. Textures reuse the
 * wolf body and horse saddle equipment layer types.
 */
package com.zeus.axoguard;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;

/**
 * Model layers for armor and saddles worn by axolotls.
 */
public class AxolotlArmorModel {
    /**
     * The armor shell: body and head boxes inflated by 0.5.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("axoguard", "axolotl"), "armor");

    /**
     * The saddle: a pad and a small horn on the body, inflated by 0.75.
     */
    public static final ModelLayerLocation SADDLE_LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("axoguard", "axolotl"), "saddle");

    /**
     * Armor textures use the wolf body equipment layer.
     */
    public static final EquipmentClientInfo.LayerType AXOLOTL_BODY = EquipmentClientInfo.LayerType.WOLF_BODY;

    /**
     * Saddle textures use the horse saddle equipment layer.
     */
    public static final EquipmentClientInfo.LayerType AXOLOTL_SADDLE = EquipmentClientInfo.LayerType.HORSE_SADDLE;

    /**
     * Grows each armor box outward by this amount on every side, so the shell sits around the
     * axolotl's own cubes.
     */
    private static final CubeDeformation INFLATE = new CubeDeformation(0.5f);
    /**
     * With the armor top at y -2 - 0.5 = -2.5 and the saddle top at -2 - 0.75 = -2.75, the
     * saddle's top face sits just outside the armor shell (negative y is up).
     */
    private static final CubeDeformation SADDLE_INFLATE = new CubeDeformation(0.75f);

    /**
     * The ornament plates have zero width, so each one is a flat plane that takes a 4-pixel-wide
     * texture strip (2*depth + 2*width = 4); that is why their offsets step by 4 from u 40 to 56.
     * The body box takes u 0-36 and v 12-26, and the head box takes u 0-26 and v 0-10, so neither
     * overlaps the other.
     */
    public static LayerDefinition createLayer() {
        return createAxolotlShape(
                // Body shell plus five flat ornament plates
                CubeListBuilder.create()
                        .texOffs(0, 12).addBox(-4, -2, -9, 8, 4, 10, INFLATE)
                        .texOffs(40, 30).addBox(-2, -6.5f, -7, 0, 4, 2)
                        .texOffs(44, 30).addBox(1, -7.5f, -4, 0, 5, 2)
                        .texOffs(48, 30).addBox(-0.5f, -5.5f, -1, 0, 3, 2)
                        .texOffs(52, 30).addBox(-4.6f, 0, -6, 0, 4, 2)
                        .texOffs(56, 30).addBox(4.6f, 0, -3, 0, 4, 2),
                // Head shell
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4, -3, -5, 8, 5, 5, INFLATE));
    }

    /**
     * The head builder is empty, so the saddle draws only on the body. The pad uses v 0-8 (depth 5
     * + height 3), leaving the horn at v 10 clear of it.
     */
    public static LayerDefinition createSaddleLayer() {
        return createAxolotlShape(
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4, -2, -6, 8, 3, 5, SADDLE_INFLATE)
                        .texOffs(0, 10).addBox(-1, -3.5f, -6.5f, 2, 1, 1),
                CubeListBuilder.create());
    }

    private static LayerDefinition createAxolotlShape(CubeListBuilder body, CubeListBuilder head) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body pivot sits at (0, 19.5, 5) from the root; all boxes and child offsets below are
        // relative to it.
        PartDefinition bodyPart = root.addOrReplaceChild("body", body, PartPose.offset(0.0f, 19.5f, 5.0f));
        // The head is a child of body, so it follows the body's pose. At z -9 its pivot lies on
        // the front face of the body box, which starts at z -9.
        PartDefinition headPart = bodyPart.addOrReplaceChild("head", head, PartPose.offset(0.0f, 0.0f, -9.0f));
        // Empty parts so the layer has the same part structure as the axolotl model
        headPart.addOrReplaceChild("top_gills", CubeListBuilder.create(), PartPose.offset(0.0f, -3.0f, -1.0f));
        headPart.addOrReplaceChild("left_gills", CubeListBuilder.create(), PartPose.offset(-4.0f, 0.0f, -1.0f));
        headPart.addOrReplaceChild("right_gills", CubeListBuilder.create(), PartPose.offset(4.0f, 0.0f, -1.0f));
        bodyPart.addOrReplaceChild("right_hind_leg", CubeListBuilder.create(), PartPose.offset(-3.5f, 1.0f, -1.0f));
        bodyPart.addOrReplaceChild("left_hind_leg", CubeListBuilder.create(), PartPose.offset(3.5f, 1.0f, -1.0f));
        bodyPart.addOrReplaceChild("right_front_leg", CubeListBuilder.create(), PartPose.offset(-3.5f, 1.0f, -8.0f));
        bodyPart.addOrReplaceChild("left_front_leg", CubeListBuilder.create(), PartPose.offset(3.5f, 1.0f, -8.0f));
        bodyPart.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0f, 0.0f, 1.0f));
        // The 64x64 texture size covers the highest strip used above, which ends at u 56 + 4 = 60.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
