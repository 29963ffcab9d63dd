/*
 * Holds the built-in city list that LocalHomeModelV2 passes to its base model as defaultJson. It
 * is declared const val so it can be used as a constructor argument there, and JvmName fixes the
 * Java-facing class name as LocalHomeModelV2Kt. The JSON has the same shape the network result is
 * read into: a top-level statecode, message, time and data array. Each data entry is a city
 * carrying classid, title, Image, city_source and its own data array of channels. If this content
 * reaches UserChannelsInstance.onLoadFinish, its single city becomes the whole city list.
 */
@file:JvmName("LocalHomeModelV2Kt")

package cn.com.elrotor.mobile.local.home.model

/**
 * There is exactly one city, titled "长沙" with classid 2388_cms, which is the title onLoadFinish
 * matches to set the fallback city. Its 11 channels are listed with orders rising from -500 to
 * -450. The first channel reuses the city's own classid. In "related", 203_rmtjg and 193_rmtjg
 * point at each other, while 4790_cms and 4791_cms both point at 5060_cms, which is not a channel
 * in this list. Traced through onLoadFinish: cities gets one copy titled "长沙", and
 * channelsByClassId["2388_cms"] holds all 11 channels in this order.
 */
const val defaultCityJson = "{\n" +
        "    \"statecode\": 1,\n" +
        "    \"message\": \"success\",\n" +
        "    \"time\": 1657594742,\n" +
        "    \"data\": [\n" +
        "        {\n" +
        "            \"classid\": \"2388_cms\",\n" +
        "            \"title\": \"长沙\",\n" +
        "            \"Image\": \"https://img.example/2021/07/changsha.png\",\n" +
        "            \"city_source\": \"橘子洲\",\n" +
        "            \"data\": [\n" +
        "                {\n" +
        "                    \"classid\": \"2388_cms\",\n" +
        "                    \"title\": \"长沙\",\n" +
        "                    \"orders\": -500,\n" +
        "                    \"lbo\": \"2718_cms\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"3_rmtjg\",\n" +
        "                    \"title\": \"开福\",\n" +
        "                    \"orders\": -468,\n" +
        "                    \"lbo\": \"-3_rmtjg\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"202_rmtjg\",\n" +
        "                    \"title\": \"浏阳\",\n" +
        "                    \"orders\": -467,\n" +
        "                    \"lbo\": \"-202_rmtjg\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"203_rmtjg\",\n" +
        "                    \"title\": \"长沙县\",\n" +
        "                    \"orders\": -466,\n" +
        "                    \"lbo\": \"-203_rmtjg\",\n" +
        "                    \"related\": [\n" +
        "                        {\n" +
        "                            \"title\": \"长沙经开区\",\n" +
        "                            \"classid\": \"193_rmtjg\"\n" +
        "                        }\n" +
        "                    ]\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"205_rmtjg\",\n" +
        "                    \"title\": \"宁乡\",\n" +
        "                    \"orders\": -465,\n" +
        "                    \"lbo\": \"-205_rmtjg\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"4790_cms\",\n" +
        "                    \"title\": \"望城\",\n" +
        "                    \"orders\": -464,\n" +
        "                    \"lbo\": \"4797_cms\",\n" +
        "                    \"related\": [\n" +
        "                        {\n" +
        "                            \"title\": \"湘江新区\",\n" +
        "                            \"classid\": \"5060_cms\"\n" +
        "                        }\n" +
        "                    ]\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"4791_cms\",\n" +
        "                    \"title\": \"岳麓\",\n" +
        "                    \"orders\": -463,\n" +
        "                    \"lbo\": \"4798_cms\",\n" +
        "                    \"related\": [\n" +
        "                        {\n" +
        "                            \"title\": \"湘江新区\",\n" +
        "                            \"classid\": \"5060_cms\"\n" +
        "                        }\n" +
        "                    ]\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"4792_cms\",\n" +
        "                    \"title\": \"雨花\",\n" +
        "                    \"orders\": -462,\n" +
        "                    \"lbo\": \"4799_cms\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"4793_cms\",\n" +
        "                    \"title\": \"天心\",\n" +
        "                    \"orders\": -461,\n" +
        "                    \"lbo\": \"4800_cms\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"4794_cms\",\n" +
        "                    \"title\": \"芙蓉\",\n" +
        "                    \"orders\": -460,\n" +
        "                    \"lbo\": \"4801_cms\",\n" +
        "                    \"related\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"classid\": \"193_rmtjg\",\n" +
        "                    \"title\": \"长沙经开区\",\n" +
        "                    \"orders\": -450,\n" +
        "                    \"lbo\": \"-193_rmtjg\",\n" +
        "                    \"related\": [\n" +
        "                        {\n" +
        "                            \"title\": \"长沙县\",\n" +
        "                            \"classid\": \"203_rmtjg\"\n" +
        "                        }\n" +
        "                    ]\n" +
        "                }\n" +
        "            ]\n" +
        "        }\n" +
        "    ]\n" +
        "}"
